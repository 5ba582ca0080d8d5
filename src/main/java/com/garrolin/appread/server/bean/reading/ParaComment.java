package com.garrolin.appread.server.bean.reading;

/**
 * A paragraph comment (comment/getParagraphCommList); no field is read.
 */
public class ParaComment {
}
