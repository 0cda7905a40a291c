/*
 * Replaces the referenced file with a compressed copy capped by CompressionSizeConstraint, then
 * uploads that copy; the caller's ObjectRef holds the new file afterwards.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import id.zelory.compressor.Compressor
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Compress current passed [file] and upload it
 * **/
internal suspend fun PrescriptionFragment.uploadCompressedFile(file: Ref.ObjectRef<File>, extensionName: String) {
    file.element = Compressor.compress(mContext!!, file.element, compressionPatch = CompressionSizeConstraint)
    serviceUploadFile(file.element, extensionName)
}
