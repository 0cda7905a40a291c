/*
 * Only link can be changed after construction; content and categories may be null.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

data class PostBlog (val id : Long, val date : String,
                     var link : String, val content: Rendered?,
                     val title : Rendered, val featured_media : Long,
                     val categories : List<Long>?, val yoast_head : String)
