/*
 * Subclasses FileProvider without adding or overriding any behavior.
 */
package com.torvira.baarnet.Utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
