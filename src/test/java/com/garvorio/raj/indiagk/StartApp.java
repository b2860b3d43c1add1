/*
 * Launches whatever activity the app's launcher intent names, with DataServer as the HTTP proxy.
 * It waits until the list has a row view for every adapter item, then prints the toolbar title and
 * each row's name, and asserts nothing.
 */
package com.garvorio.raj.indiagk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import gkdata.DataServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the app as Android does, through its launcher intent, against the stand-in
 * data server, and prints what the first screen shows. Not run by the test command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        DataServer server = new DataServer().useAsProxy();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent picks the activity the manifest marks for launch, not a class named
        // here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The adapter stays null until the fetch completes, so it is checked first; waitUntil
        // gives up after 1000 rounds, and the printout then shows whatever rows exist.
        Screens.waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.tvsoftwarename)).getText());
        }
        server.stop();
    }
}
