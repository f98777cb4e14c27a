/*
 * Adds nothing to FileProvider; all file-sharing behaviour is inherited unchanged.
 */
package uz.fido_biznes.mobile.client.savdogar.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
