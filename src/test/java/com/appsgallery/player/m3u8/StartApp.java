package com.appsgallery.player.m3u8;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.appsgallery.player.m3u8.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.channel.repo.dao.model.Channel;

/**
 * Starts the app as Android does (the application from the manifest, then MainActivity), lets its
 * first work finish, prints what the main screen shows and saves a screenshot to target/main-screen.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Builds the activity through resume, then lets its first load finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.all();
        System.out.println("Main screen: " + activity.getTitle());
        // The empty layout shows a status text instead of the list.
        if (activity.views.emptyLayout.getVisibility() == View.VISIBLE) {
            System.out.println("  " + activity.views.statusText.getText());
        } else {
            for (Channel channel : activity.adapter.visibleItems) {
                System.out.println("  " + channel.name + "  " + channel.url);
            }
        }
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, the project root under mvn,
        // and the target folder must already exist.
        File file = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
