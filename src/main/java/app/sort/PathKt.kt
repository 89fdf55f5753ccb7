package app.sort

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import app.sort.Path

val slash: ByteString = "/".encodeUtf8()

val backslash: ByteString = "\\".encodeUtf8()

val slashes: ByteString = "/\\".encodeUtf8()

val dot: ByteString = ".".encodeUtf8()

val dotDot: ByteString = "..".encodeUtf8()

/**
 * Returns -1 if path is relative. Otherwise returns the length of the root component: 1 for a leading slash,
 * 3 for a drive letter such as `C:\`, and the length of the host prefix for a path starting with `\\`.
 */
internal fun Path.rootLength(): Int {
	if (bytes.size == 0) return -1
	if (bytes[0] == '/'.code.toByte()) return 1
	if (bytes[0] == '\\'.code.toByte()) {
		// Two leading backslashes: the root runs up to the next backslash after the host, e.g.
		// `\\host\share` gives 6; with none, the whole path is root.
		if (bytes.size > 2 && bytes[1] == '\\'.code.toByte()) {
			// Path starts with two slashes. Search for next slash that starts a new segment.
			val nextSlash = bytes.indexOf(backslash, 2)
			return if (nextSlash == -1) bytes.size else nextSlash
		} else {
			// Path starts with a single slash.
			return 1
		}
	}
	// Only a backslash after the colon counts, so `C:` and `C:/` both return -1.
	if (bytes.size > 2
			&& bytes[1] == ':'.code.toByte()
			&& bytes[2] == '\\'.code.toByte()
			&& bytes[0].toInt().toChar().isLetter()) {
		// Path starts with a drive letter and colon. '\' is required.
		return 3
	}
	return -1
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Char.isLetter(): Boolean {
	// ASCII letters only.
	return this in 'a'..'z' || this in 'A'..'Z'
}

/**
 * Appends [child] to this path unless [child] is absolute or has a volume letter, in which case [child] is returned.
 */
@PublishedApi
internal fun Path.resolve(child: Path, normalize: Boolean): Path {
	// A relative child with a volume letter such as `C:a` is returned unchanged rather than
	// appended.
	if (child.rootLength() == -1 && child.volumeLetter == null) {
		// Use the separator of this path, else the one of the child, else the system's.
		val dirSep = findDirectorySeparator()
				?: child.findDirectorySeparator()
				?: Path.DIRECTORY_SEPARATOR.separatorOf()

		val buf = Buffer().apply {
			write(this@resolve.bytes)
			// No separator after an empty base, so "" resolved with "a" gives "a", not "/a".
			if (size > 0L) {
				write(dirSep)
			}
			write(child.bytes)
		}
		return buf.buildPath(normalize)
	}
	return child
}

@PublishedApi
internal fun Path.findDirectorySeparator(): ByteString? {
	return if (bytes.indexOf(slash) != -1) slash
	else if (bytes.indexOf(backslash) != -1) backslash
	else null
}

internal fun Buffer.buildPath(normalize: Boolean): Path {
	val result = Buffer()
	var firstRoot: ByteString? = null
	var firstSlashes = 0
	// Consumes every leading separator, remembering the first one's kind and the count.
	while (rangeEquals(0L, slash) || rangeEquals(0L, backslash)) {
		val byte = readByte() // Drops one slash.
		firstRoot = firstRoot ?: byte.separatorOf()
		firstSlashes += 1
	}

	// Two or more leading backslashes start a UNC path.
	val hasAlternateRoot = firstSlashes >= 2 && firstRoot == backslash
	if (hasAlternateRoot) {
		result.write(firstRoot!!)
		result.write(firstRoot)
	} else if (firstSlashes > 0) {
		result.write(firstRoot!!)
	} else {
		val limit = indexOfElement(slashes)
		firstRoot = firstRoot ?: if (limit == -1L) Path.DIRECTORY_SEPARATOR.separatorOf() else this[limit].separatorOf()
		// Keep a leading drive letter and colon, with the backslash if one follows.
		if (firstRoot == backslash
				&& size >= 2L
				&& this[1L] == ':'.code.toByte()
				&& this[0L].toInt().toChar().isLetter()) {
			// limit == 2 means `C:\…`, so the backslash is kept with the drive; otherwise only
			// `C:` is copied.
			if (limit == 2L) {
				result.write(this, 3L)
			} else {
				result.write(this, 2L)
			}
		}
	}

	// True when a root or drive prefix was written; `..` never climbs above it.
	val hasMeaningfulRoot = result.size > 0L
	val normalizedParts = mutableListOf<ByteString>()

	while (!exhausted()) {
		val i = indexOfElement(slashes)
		val part: ByteString
		if (i == -1L) {
			part = readByteString()
		} else {
			part = readByteString(i)
			readByte() // Drop the previously-accessed '/' or '\'
		}

		// Without normalize, `..` is kept, except directly below a root, so `../../a` stays as is.
		if (part == dotDot) {
			// A '..' directly below the root has nothing to go up to.
			if (hasMeaningfulRoot && normalizedParts.isEmpty()) continue

			if (normalize) {
				// `a/../b` becomes `b`; a leading `..` on a relative path is never removed.
				if (hasMeaningfulRoot || normalizedParts.isNotEmpty() && normalizedParts.last() != dotDot) {
					// The first part of a UNC path is the host and is never removed.
					if (hasAlternateRoot && normalizedParts.size == 1) continue
					normalizedParts.removeAt(normalizedParts.lastIndex)
					continue
				}
			}
		} else if (part == dot || part == ByteString.EMPTY) {
			// Just get rid of single dots and empty segments.
			continue
		}
		normalizedParts += part
	}

	// Add the normalized segments, if non-empty.
	for (i in normalizedParts.indices) {
		if (i > 0) {
			// Segments are rejoined with the root's separator kind, so mixed input comes out
			// uniform.
			result.write(firstRoot)
		}

		result.write(normalizedParts[i])
	}

	// If the path was reduced to nothing, add a '.' to make sure that the path is reported to be non-empty.
	if (result.size == 0L) {
		// `a/..` reduces to nothing and is returned as `.`.
		result.write(dot)
	}
	return Path(result.readByteString())
}

/**
 * Throws for any byte other than '/' or '\'.
 */
internal fun Byte.separatorOf(): ByteString = when (this) {
	'/'.code.toByte() -> slash
	'\\'.code.toByte() -> backslash
	else -> throw IllegalArgumentException("not a directory separator: $this")
}

internal fun String.separatorOf(): ByteString = when (this) {
	slash.utf8() -> slash
	backslash.utf8() -> backslash
	else -> throw IllegalArgumentException("not a directory separator: $this")
}
