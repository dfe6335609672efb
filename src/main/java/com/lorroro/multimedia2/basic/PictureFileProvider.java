/*
 * Declares a FileProvider subclass with no added behaviour, giving the module its own provider
 * class.
 */
package com.lorroro.multimedia2.basic;

import androidx.core.content.FileProvider;

public class PictureFileProvider extends FileProvider {
}
