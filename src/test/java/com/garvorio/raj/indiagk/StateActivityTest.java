/*
 * Checks the launcher screen. With DataServer as proxy, it lists three states with their icons and
 * hides the loading view, and a tap on a row starts StateDetailActivity carrying that row's model
 * as Gson JSON. A second test makes the fetch fail twice, first with no listener on the proxy port
 * and then with a reply that lacks the expected array. Each time it expects the error toast, no
 * adapter and a loading view that stays visible.
 */
package com.garvorio.raj.indiagk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToastPresenter;

import com.google.gson.Gson;

import gkdata.DataServer;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StateActivityTest.ShadowTextToast.class)
public class StateActivityTest {

    /** Gives a text toast the view that Android builds for apps targeting below 30. */
    @Implements(Toast.class)
    public static class ShadowTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            // assertFetchFails reads getView().getBackground(), so the toast must carry this view.
            toast.setView(ToastPresenter.getTextToastView(context, text));
            return toast;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void launcherListsStatesAndTapOpensThatState() throws Exception {
        DataServer server = new DataServer().useAsProxy();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(StateActivity.class.getName(), launch.getComponent().getClassName());
        StateActivity activity = Robolectric.buildActivity(StateActivity.class, launch).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Three rows match the served file, and the wait also needs the last row's icon because
        // the server is stopped next.
        Screens.waitUntil(() -> list.getChildCount() == 3
                && ((ImageView) list.getChildAt(2).findViewById(R.id.ivIcon)).getDrawable() != null);
        server.stop();

        String[] names = {"Gujarat", "Kerala", "Tamil Nadu"};
        for (int i = 0; i < names.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tvsoftwarename)).getText().toString());
            BitmapDrawable icon = (BitmapDrawable) ((ImageView) row.findViewById(R.id.ivIcon)).getDrawable();
            assertEquals(40, icon.getBitmap().getWidth());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());
        assertEquals("States", activity.getSupportActionBar().getTitle());

        View second = list.getChildAt(1);
        // Down and up at the centre of the second row, 50 ms apart, make a single tap well short
        // of a long press.
        float x = second.getLeft() + second.getWidth() / 2f, y = second.getTop() + second.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(StateDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The second row's model arrives as Gson JSON under "restaurantModel", and Kerala is the
        // second name listed above.
        StateModel sent = new Gson().fromJson(opened.getStringExtra("restaurantModel"), StateModel.class);
        assertEquals("Kerala", sent.getStatename());
        assertEquals("Thiruvananthapuram", sent.getCapital());
    }

    @Test
    public void failedFetchShowsToastAndNoList() throws Exception {
        // Binding port 0 picks a free port, and the try block closes it again, so the proxy points
        // at a port with no listener and the connection fails.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("http.proxyHost", "localhost");
            System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
        }
        assertFetchFails();

        // The reply is valid JSON but has no "india" array like the served file, so the same toast
        // is expected; useAsProxy then overwrites the port set above.
        Path reply = folder.getRoot().toPath().resolve("india_gk/state/india_states.json");
        Files.createDirectories(reply.getParent());
        Files.write(reply, "{\"states\": []}".getBytes("UTF-8"));
        DataServer server = new DataServer(folder.getRoot().toPath()).useAsProxy();
        assertFetchFails();
        server.stop();
    }

    private void assertFetchFails() throws InterruptedException {
        // Reset first so a toast from an earlier call cannot end the wait; waitUntil returns after
        // 1000 rounds even with no toast, which leaves the asserts to fail.
        ShadowToast.reset();
        StateActivity activity = Robolectric.buildActivity(StateActivity.class).setup().get();
        Screens.waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Not able to fetch data from server, please check connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.toast,
                shadowOf(ShadowToast.getLatestToast().getView().getBackground()).getCreatedFromResId());
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avi).getVisibility());
    }
}
