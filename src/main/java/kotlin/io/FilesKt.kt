@file:JvmName("FileHelpersKt")

package kotlin.io

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

@Throws(IOException::class)
fun File.z2Zz2(text: String) {
	writeText(text)
}

// Set bits of defaultMask select the default values of the matching parameters.
fun File.zZ5Z2(target: File, overwrite: Boolean, defaultMask: Int): File =
	copyTo(
		target,
		if ((defaultMask and 2) != 0) false else overwrite,
		if ((defaultMask and 4) != 0) DEFAULT_BUFFER_SIZE else 0
	)

fun File.z2Zz5(): String =
	readText()

/**
 * Decodes as UTF-8 and strips line terminators.
 */
@Throws(FileNotFoundException::class)
fun File.zZ5Z5(): List<String> =
	readLines()

/**
 * Walks top-down and lazily, starting with this file itself.
 */
fun File.Z522Z(): FileTreeWalk =
	walk()
