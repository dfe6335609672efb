/*
 * An activity whose onCreate runs a series of Kotlin language exercises: lambdas and function
 * references, a local fold, a cosine fixed-point search, ranges, when expressions and collection
 * pipelines. Most results are printed to standard output. The helper functions declared inside
 * onCreate exist only during that call, and the local fold takes precedence over the library fold
 * for the calls that follow it. The other lifecycle overrides only delegate to the superclass.
 */
package com.lorroro.m.ui.mall.brandzone

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.util.AttributeSet
import android.view.View
import com.utils.LogUtil
import java.io.File
import java.math.BigDecimal

class TestKotlin: Activity() {

    private val numbers = listOf(1, 2, null, 4)
    /**
     * Returns size minus one, so a three-element list gives 2 and an empty list gives -1.
     */
    fun <T> List<T>.lastIndex(): Int = this.size - 1
    private var label = ""

    init {
        val labelAsInt = label as? Int
        numbers.filterNotNull()
        listOfNotNull<Int>(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intAdderW: (Int, Int) -> Int = { x: Int, y: Int -> x + y }
        val intAdderX: (Int, Int) -> Int = { x, y -> x + y }
        val intAdder: (Int, Int) -> Int = { x: Int, y: Int -> x + y }
        val intAdderV: (Int, Int) -> Int = { x, y -> x + y }

        var lengthLess: (String, String) -> Boolean = { x: String, y: String -> x.length < y.length }

        // The receiver becomes the first parameter, so stringPlus("<-", "->") yields "<-->".
        val stringPlus: (String, String) -> String = String::plus
        val plus: (Int, Int) -> Int = Int::plus

        println(stringPlus("<-", "->"))
        println(stringPlus("Hello, ", "world!"))
        println(plus(1, 1))
        println(plus(1, 2))
        println(plus(2, 3))

        // Any text that doesn't parse as an Int maps to 0; for example "12a" gives 0.
        val parseIntOrZero: (String) -> Int = { s -> s.toIntOrNull() ?: 0 }

        // Threads an accumulator through the elements from left to right; an empty collection
        // returns initial unchanged.
        fun <T, R> Collection<T>.fold(initial: R, combine: (R, T) -> R): R {
            var accumulator: R = initial
            for (element: T in this) {
                accumulator = combine(accumulator, element)
            }
            return accumulator
        }

        val numList = listOf(1, 2, 3, 4, 5)
        // Prints "01, result = 1", then "12, result = 3", and so on, ending with a sum of 15.
        numList.fold(0) { x, y ->
            print("$x$y, ")
            val sum = x + y
            println("result = $sum")
            sum
        }

        numList.fold("Elements:") { acc, i ->
            "$acc $i"
        }

        // Multiplies 1·1·2·3·4·5, giving 120.
        numList.fold(1, Int::times)

        // This only constructs the function object; invoke is never called, so nothing is thrown
        // here.
        Thrower()

        // A String receiver lambda can be passed where (String, Int) -> String is expected, so
        // result is "hellohellohello".
        val repeatString: String.(Int) -> String = { times -> this.repeat(times) }
        fun helloApplier(f: (String, Int) -> String): String = f("hello", 3)
        val result = helloApplier(repeatString)

        val secondArg: (Int, Int) -> Int = { x: Int, y: Int -> y }

        val tolerance: Double = 0.0000000001
        // iterates x = cos(x) until x and cos(x) differ by less than the tolerance
        fun fixedPoint(initial: Double): Double {
            var x = initial
            // The loop has no iteration cap. It converges to about 0.739085, where x equals
            // cos(x).
            while (true) {
                if (Math.abs(x - Math.cos(x)) < tolerance)
                    return x
                x = Math.cos(x)
            }
        }

        fun <T> listBuilder(vararg elements: T): List<T> {
            val result = ArrayList<T>()
            for (element in elements)
                result.add(element)
            return result
        }

        listBuilder(1, 2, 3)

        fun stringsConsumer(vararg strings: String) {
        }

        stringsConsumer("", "", "")


        // listFiles returns null when "Test" isn't a readable directory, so "empty" is printed; an
        // empty directory prints 0.
        println(File("Test").listFiles()?.size?:"empty")

        // Matching is case-sensitive, so "red" throws.
        val colorIndex: (String) -> Int = { color -> when (color) {
                        "Red" -> 0
                        "Green" -> 1
                        "Blue" -> 2
                        else -> throw IllegalArgumentException("Invalid color param value")
            }
        }

        // Each of the three loops skips 3 and prints 1245. The labelled and unlabelled continue
        // both target the same loop.
        fun loopDemo() {
            loop@ for (a in listOf(1, 2, 3, 4, 5)) {
                if (a == 3)
                    continue@loop
                System.out.print(a)
            }

            for (a in listOf(1, 2, 3, 4, 5)) {
                if (a == 3)
                    continue
                System.out.print(a)
            }

            val ints = listOf(1, 2, 3, 4, 5)
            loop@ for (a in ints) {
                if (a == 3) {
                    continue
                }
                System.out.print(a)
            }
            print(" done with explicit label")
        }

        // Every call throws NotImplementedError carrying this message.
        fun notImplemented(): BigDecimal = TODO("Waiting for feedback from accounting")

        // Branches are tried top-down: 1 gives "One", 2L gives "Long", 2 gives "Not a string", and
        // "Hi" gives "Unknown".
        fun describe(obj: Any): String =
            when (obj) {
                1          -> "One"
                "Hello"    -> "Greeting"
                is Long    -> "Long"
                !is String -> "Not a string"
                else       -> "Unknown"
            }

        // 0 is not a String, so this returns false.
        0.startsWithPrefix()

        var list = listOf("", "", "")
        // lastIndex() here is the member extension, so the range is 0..2.
        if (-1 !in 0..list.lastIndex()) {
            println("-1 is out of range")
        }

        // Size 3 falls outside indices 0..2, so this prints.
        if (list.size !in list.indices) {
            println("list size is out of valid list indices range, too")
        }
        if (list.contains("")) {
            LogUtil.log("", 0.toString())
        }

        for (item in list) {
        }

        for (item: String in list) {
        }

        for (i in 1..3) {
            println(i)
        }

        // Prints 6, 4, 2, 0.
        for (i in 6 downTo 0 step 2) {
            println(i)
        }

        for (item in list) {
            list[1]
        }

        for ((index, value) in list.withIndex()) {
            // Index and value are printed with no separator, for example "the element at 0".
            println("the element at $index$value")
        }

        val fruits = listOf("banana", "avocado", "apple", "kiwifruit")

        // startsWith("") is true for every string, so all four are kept, printing APPLE, AVOCADO,
        // BANANA, KIWIFRUIT.
        fruits
                .filter { it.startsWith("") }
                .sortedBy { it }
                .map { it.uppercase() }
                .forEach { println(it) }

        val mixed = listOf("Kotlin", null)

        mixed.forEach { item ->
            item?.let { println(it) }
        }

        var result1 = listOf(1, 2, null, 4)
        result1.filterNotNull()
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * After the is String check, this is smart-cast, so startsWith resolves on String.
     */
    fun Any.startsWithPrefix(): Boolean =
            this is String && startsWith("prefix")


}
