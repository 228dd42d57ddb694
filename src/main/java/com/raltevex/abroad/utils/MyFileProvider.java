package com.raltevex.abroad.utils;

import androidx.core.content.FileProvider;

/**
 * Inherits all file-URI sharing from the androidx FileProvider and adds nothing.
 */
public class MyFileProvider extends FileProvider {
}
