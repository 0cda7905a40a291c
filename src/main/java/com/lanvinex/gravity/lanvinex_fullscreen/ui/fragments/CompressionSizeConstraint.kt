package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.size

/**
 * Compression settings for output size
 * Maximum file size set to [PrescriptionFragment.MAX_FILE_SIZE]
 * **/
internal object CompressionSizeConstraint : (Compression) -> Unit {
    /**
     * Passed to Compressor.compress as its configuration block; it adds only the size limit.
     */
    override fun invoke(compression: Compression) {
        compression.size(PrescriptionFragment.MAX_FILE_SIZE)
    }
}
