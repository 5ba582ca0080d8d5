// Stand-in for the unserved ZoomPreviewPicture library (com.previewlibrary), written from the app's calls.
package com.previewlibrary.enitity;

/** One image to preview. */
public interface IThumbViewInfo {
    String getUrl();
}
