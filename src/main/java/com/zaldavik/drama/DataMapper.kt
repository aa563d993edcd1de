/*
 * Converts an input value into another form chosen by the type code. Byte arrays become
 * ByteBuffers, and file URIs become Files. Resource ids and resource-name URIs become id-based
 * android.resource URIs. Hash inputs give up their data, and anything else is parsed as a URI
 * string. Branches that cannot convert their input return null.
 */
package com.zaldavik.drama

import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

class DataMapper(
  val type: Int
) {
  /**
   * Each branch casts data to the class it expects, so the caller must pair type with matching
   * data or a ClassCastException is thrown.
   */
  fun map(data: Any, options: DecodeOptions): Any? = when (type) {
    0 -> ByteBuffer.wrap(data as ByteArray)
    1 -> {
      val uri = data as Uri
      var file: File? = null
      // Only scheme-less or file:// URIs with a path and at least one segment become a File.
      if (!with(CoilUtils) { uri.isAndroidAssetUri() }) {
        val scheme = uri.scheme
        if (scheme == null || scheme == "file") {
          val path = uri.path
          if ((path ?: "").startsWith('/') && uri.pathSegments.firstOrNull() != null) {
            // Drops the file scheme so the File is built from the path form rather than a string
            // starting with file:.
            val target = if (uri.scheme != null) uri.buildUpon().scheme(null).build() else uri
            file = File(target.toString())
          }
        }
      }
      file
    }
    2 -> (data as HashInput).data
    3 -> {
      val context = options.context
      val resId = (data as Number).toInt()
      // Ids that don't name an existing resource map to null.
      val entryName = try {
        context.resources.getResourceEntryName(resId)
      } catch (e: Resources.NotFoundException) {
        null
      }
      // Only the id is checked here; the URI is always built on the app's own package name.
      if (entryName == null) null else Uri.parse("android.resource://${context.packageName}/$resId")
    }
    4 -> {
      val uri = data as Uri
      var result: Uri? = null
      // Turns android.resource://package/type/name into android.resource://package/id.
      if (uri.scheme == "android.resource") {
        val authority = uri.authority
        if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
          val packageName = uri.authority ?: ""
          // Loads the resources of the package named in the URI, so ids resolve against that
          // package and not necessarily this app.
          val resources = options.context.packageManager.getResourcesForApplication(packageName)
          val pathSegments = uri.pathSegments
          val resourceType = pathSegments[0]
          val identifier = resources.getIdentifier(pathSegments[1], resourceType, packageName)
          // A zero identifier means the type and name lookup found nothing, so check throws
          // IllegalStateException instead of building a URI with id 0.
          check(identifier != 0) { StringUtil.prefixed(uri, "Invalid android.resource URI: ") }
          result = Uri.parse("android.resource://$packageName/$identifier")
        }
      }
      result
    }
    else -> Uri.parse(data as String)
  }
}
