package com.garrolin.apphome;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minoto.mjxs.AppTestCase;
import com.minoto.mjxs.Screens;

import org.junit.Test;

public class HomeActivityTest extends AppTestCase {
    @Test
    public void opensOnTheBookstore() throws Exception {
        ARouter.getInstance().build("/home/home").navigation();
        startNext();
        waitUntil(() -> {
            try { return Screens.all().contains("编辑推荐"); } catch (Exception e) { throw new AssertionError(e); }
        });
        System.out.println(Screens.all());
    }
}
