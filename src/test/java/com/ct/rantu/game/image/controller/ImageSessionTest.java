/*
 * Drives the chooser's selection session through synchronous framework messages: create, read the
 * cache, switch edit mode and clear. Both tests use the framework singleton's environment, so
 * session state can outlive a test. For that reason each test first creates its own session id.
 */
package com.ct.rantu.game.image.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import cn.brivovia.genericframework.basic.Environment;
import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.brivovia.genericframework.tools.BundleBuilder;

import com.ct.rantu.game.image.chooser.data.SelectState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4: the chooser's selection session through the framework's messages. */
@RunWith(RobolectricTestRunner.class)
public class ImageSessionTest {
    private final Environment env = FrameworkFacade.getInstance().getEnvironment();

    private SelectState create(String id) {
        // Creating a session returns its SelectState under game_select_cache; an empty id is
        // expected to give no state.
        Bundle result = env.sendMessageSync("msg_create_img_session", new BundleBuilder().putString("game_session_img", id).bundle);
        return (SelectState) result.getSerializable("game_select_cache");
    }

    private SelectState cache() {
        return (SelectState) env.sendMessageSync("msg_get_img_select_cache").getSerializable("game_select_cache");
    }

    private boolean editMode(Bundle bundle) {
        return env.sendMessageSync("msg_enter_img_mode", bundle).getBoolean("game_select_edit_mode");
    }

    @Test
    public void sessionCreateGetEditClear() {
        SelectState state = create("s1");
        assertTrue(state.isEmpty());
        state.updateSelection(true, "/sdcard/a.png");
        // The cache returns the very object that was created, so updates made through it are seen
        // without another message.
        assertSame(state, cache());
        // the session's bundle can be parcelled
        Parcel parcel = Parcel.obtain();
        // Parcelling the whole reply bundle and reading it back checks that SelectState survives
        // serialization with its items.
        env.sendMessageSync("msg_get_img_select_cache").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SelectState parcelled = (SelectState) parcel.readBundle(getClass().getClassLoader()).getSerializable("game_select_cache");
        assertEquals(state.selectItems.items, parcelled.selectItems.items);

        // Setting edit mode with a bundle and then reading it with null shows that the mode
        // persists between messages.
        assertTrue(editMode(new BundleBuilder().putBoolean("game_select_edit_mode", true).bundle));
        assertTrue("a null bundle only reports the mode", editMode(null));

        assertNull(env.sendMessageSync("msg_clear_img_session"));
        assertNull(cache());
        // Clearing resets edit mode as well as dropping the cache.
        assertFalse(editMode(null));
    }

    @Test
    public void createAgainStartsEmptyAndEmptyIdHoldsNothing() {
        SelectState first = create("s2");
        first.updateSelection(true, "/sdcard/b.png");
        // Recreating with the same id gives a new, empty state and empties the earlier one too, so
        // old references hold no earlier selection.
        SelectState second = create("s2");
        assertNotSame(first, second);
        assertTrue(second.isEmpty());
        assertEquals(0, first.selectItems.getSize());

        // Creating with an empty id returns no state and also leaves no current session.
        assertNull(create(""));
        assertNull(cache());
    }
}
