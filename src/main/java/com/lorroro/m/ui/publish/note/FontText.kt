/*
 * Custom TextView whose onDraw first lets TextView draw as usual. It then paints the string held
 * in its own text property on top, with textPlaint at the size held in size, as one unwrapped
 * line.
 */
package com.lorroro.m.ui.publish.note

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class FontText : TextView {
    var text:String=""
    var size:Float=50f
    set(value) {
        field = value
    }
    var textPlaint:TextPaint= TextPaint()
    constructor(context: Context?) : super(context){

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // size is copied into the paint on every draw. Its setter only stores the value and
        // requests no redraw, so a new size shows only at the next invalidate.
        textPlaint.textSize=size
        // Layout width is the measured width of the text, so it is drawn without wrapping
        var staticLayout: StaticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPlaint, textPlaint.measureText(text!!).toInt()).build()
        staticLayout.draw(canvas)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
    }

}
