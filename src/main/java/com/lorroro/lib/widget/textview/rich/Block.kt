/*
 * Serializable holder for one block of text; copy returns a new Block with the same text.
 */
package com.lorroro.lib.widget.textview.rich

import java.io.Serializable

class Block : Serializable {
    var blockText = ""

    fun copy(): Block {
        val block = Block()
        block.blockText = this.blockText
        return block
    }

    companion object {
        private const val serialVersionUID = 2318253359900515036L
    }
}
