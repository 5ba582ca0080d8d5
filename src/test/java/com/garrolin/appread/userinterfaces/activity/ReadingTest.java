package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Reading a chapter: the text from the stand-in, decrypted and laid out into pages. */
public class ReadingTest extends ReaderTestCase {

    @Test
    public void opensTheChapterText() throws Exception {
        ReadingActivity reader = open("1");
        String text = pageText(reader);
        assertTrue(text, text.contains("雾港的雾总在傍晚时分"));
    }
}
