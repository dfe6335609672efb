/*
 * Bottom-info record for a note; the secondary constructors fill unset fields with count 0, empty
 * tips and null infos.
 */
package com.entity

data class NoteBottomInfoEntity(var type: Int, var count: Int, var tips: String, var commentInfo: CommentInfo?, var contentInfo: ContentInfo?) {

    constructor(type: Int) : this(type, 0, "", null, null)

    constructor(type: Int, count: Int) : this(type, count, "", null, null)

    constructor(type: Int, count: Int, tips: String) : this(type, count, tips, null, null)

    /**
     * This and the next overload differ only by info type, so a bare null is ambiguous; cast it to
     * pick one.
     */
    constructor(type: Int, info: CommentInfo?) : this(type, 0, "", info, null)

    constructor(type: Int, info: ContentInfo?) : this(type, 0, "", null, info)
}
