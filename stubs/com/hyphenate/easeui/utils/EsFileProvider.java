/*
 * Stand-in for the EaseUI kit of the Hyphenate messaging SDK (no registry serves it): the kit's
 * FileProvider, declared in the manifest, which shares the app's files with the camera as content
 * Uris (getUriForFile is FileProvider's).
 */
package com.hyphenate.easeui.utils;

import android.support.v4.content.FileProvider;

public class EsFileProvider extends FileProvider {
}
