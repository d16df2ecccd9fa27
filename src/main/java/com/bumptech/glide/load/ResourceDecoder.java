/*
 * Contract for checking whether a source of type T can be handled with the given options, and for
 * decoding it into a held resource of type Z.
 */
package com.bumptech.glide.load;

import engine.ResourceHolder;

import options.OptionsEntry;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {

  boolean handles(T source, OptionsEntry options) throws IOException;

  ResourceHolder<Z> decode(T source, int width, int height,
      OptionsEntry options) throws IOException;
}
