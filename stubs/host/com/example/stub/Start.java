package com.example.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command's host: Robolectric stands in for the device. It starts the app, opens the
 * activity -Dactivity with the extras -Dextra.NAME=text and -Dint.NAME=number, with the stand-in
 * server up, and prints what the screen shows once the network has settled.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Lets the main looper run what the app's background threads post to it, until done or until
     * millis have passed.
     */
    public static void settle(BooleanSupplier done, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        settle(() -> false, 1500);
        Class<? extends Activity> screen = Class.forName(System.getProperty("activity")).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("extra.")) {
                intent.putExtra(name.substring(6), System.getProperty(name));
            } else if (name.startsWith("int.")) {
                intent.putExtra(name.substring(4), Integer.parseInt(System.getProperty(name)));
            }
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(() -> false, 3000);
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            printList((RecyclerView) view);
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(name(view) + ": " + ((TextView) view).getText());
        } else if (view instanceof Spinner) {
            System.out.println(name(view) + ": " + ((Spinner) view).getCount() + " entries, chosen " + ((Spinner) view).getSelectedItem());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(name(view) + ": shows " + ((ImageView) view).getDrawable().getClass().getSimpleName());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Prints every item of a list: the texts its item view shows, or the item itself. */
    private static void printList(RecyclerView list) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            String text = holder.itemView instanceof TextView ? String.valueOf(((TextView) holder.itemView).getText()) : "";
            if (holder.itemView instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) holder.itemView).getChildCount(); j++) {
                    View child = ((ViewGroup) holder.itemView).getChildAt(j);
                    text += child instanceof TextView ? ((TextView) child).getText() : "";
                }
            }
            items.add(text.isEmpty() ? String.valueOf(adapter.getData().get(i)) : text);
        }
        System.out.println("list " + name(list) + ": " + items);
    }

    private static String name(View view) {
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
    }
}
