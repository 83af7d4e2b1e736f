/*
 * Subclasses the support-library FileProvider without changing any of its behaviour.
 */
package com.fenvabex.ads.vivo;

import android.support.v4.content.FileProvider;

public class VivoFileProvider extends FileProvider {
}
