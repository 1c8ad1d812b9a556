/*
 * Tests FaceBackActivity opened without a job, after openSession only. Empty fields are refused on
 * the screen before any request is sent. The counter shows length/140, input is capped at 140
 * characters, and a sent complaint lands in server.complaints with the typed mobile and text.
 */
package com.evdeto.qkjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evdeto.qkjz.activity.FaceBackActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Feedback with mobile and text, a 140-character counter, sent to the stand-in. */
public class FeedbackJobTest extends AppTestBase {
    /** Clicks, then runs the main looper so ButterKnife's one-click guard lets the next click through. */
    private static void tap(Activity activity, int id) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackIsSent() {
        openSession();
        FaceBackActivity activity = start(FaceBackActivity.class);
        type(activity, R.id.edit_mobile, MOBILE);
        type(activity, R.id.edit_msg, "页面打不开");
        // Five characters of text give 5/140.
        assertEquals("5/140", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        tap(activity, R.id.btn_submit);
        waitForToast("提交成功");
        assertTrue(activity.isFinishing());
        assertEquals(1, server.complaints.size());
        JsonObject complaint = server.complaints.get(0);
        assertEquals(MOBILE, complaint.get("mobile").getAsString());
        assertEquals("页面打不开", complaint.get("complaint_content").getAsString());
        // With no job extra the complaint has type 1 and no job_id; JobDetailJobTest passes
        // FACE_BACK_JOB_ID and gets a job_id.
        assertEquals(1, complaint.get("complaint_type").getAsInt());
        assertFalse(complaint.has("job_id"));
    }

    @Test
    public void emptyFieldsRefusedAndTextCappedAt140() {
        openSession();
        FaceBackActivity activity = start(FaceBackActivity.class);
        tap(activity, R.id.btn_submit);
        assertEquals("请输入你的手机号!", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_mobile, MOBILE);
        // Text made only of spaces counts as empty.
        type(activity, R.id.edit_msg, "   ");
        tap(activity, R.id.btn_submit);
        assertEquals("请输入您的反馈信息!", ShadowToast.getTextOfLatestToast());
        // Waits so that a request, if one had been sent, would have reached the server.
        idleFor(1000);
        assertTrue(server.complaints.isEmpty());

        // 150 characters in; the field keeps 140.
        type(activity, R.id.edit_msg, new String(new char[150]).replace('\0', '字'));
        assertEquals(140, ((EditText) activity.findViewById(R.id.edit_msg)).length());
        assertEquals("140/140", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());

        // A paste over a selection loses only its own last characters past the cap.
        String text = new String(new char[138]).replace('\0', '字');
        type(activity, R.id.edit_msg, text);
        ((EditText) activity.findViewById(R.id.edit_msg)).getText().replace(3, 5, "ABCDE");
        assertEquals("字字字ABCD" + text.substring(5), ((EditText) activity.findViewById(R.id.edit_msg)).getText().toString());
    }
}
