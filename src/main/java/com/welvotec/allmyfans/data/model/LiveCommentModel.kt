/*
 * Holds one live-stream comment in mutable properties that start at 0 or null.
 */
package com.welvotec.allmyfans.data.model

class LiveCommentModel {
    var userId: Int = 0
    private var liveId: Int = 0
    var personImage: String? = null
    var commentText: String? = null
    var userName: String? = null

    // Despite its name, this returns the current live id
    fun setLiveId(): Int {
        return liveId
    }

    fun setLiveId(liveId: Int) {
        this.liveId = liveId
    }

    fun LiveComment() {}

    /**
     * This is a plain method, not a constructor. It overwrites the image, name and text on an
     * existing instance and leaves both ids unchanged.
     */
    fun LiveComment(personImage: String?, userName: String?, commentText: String?, isMyText: Boolean) {
        this.personImage = personImage
        this.userName = userName
        this.commentText = commentText
    }
}
