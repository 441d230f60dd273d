package com.br.mivedor.unseen.providers;

import androidx.core.content.FileProvider;

/**
 * Subclass of FileProvider so this app can declare its own provider entry.
 */
public class GenericFileProvider extends FileProvider
{

}
