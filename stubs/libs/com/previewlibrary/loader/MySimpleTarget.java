// Stand-in for the unserved ZoomPreviewPicture library (com.previewlibrary), written from the app's calls.
package com.previewlibrary.loader;

/** Handed to the loader with each image; the preview asks nothing back from it. */
public interface MySimpleTarget {
}
