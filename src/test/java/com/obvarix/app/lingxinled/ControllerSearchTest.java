/*
 * Drives the controller search through the app's own UI under Robolectric. The other side is the
 * controller process that AppDriver.Controller launches on 127.0.0.1. The tests check the
 * resulting screen config, the messages and dialogs shown, and which values survive
 * AppDriver.restart. search turns Wi-Fi on with a DHCP gateway, opens the NET_CONFIG dialog from
 * the control icon, types an IP and presses search. The text, dialogText and searchDialog helpers
 * read the results back. Each test closes its controller through try-with-resources, and the third
 * test relies on that close to make its later request fail.
 */
package com.obvarix.app.lingxinled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.enums.StringModule;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.codec.DisplayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 3: search for the controller (controller icon → NetConfigFragment → IP → search) against
 * the controller stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerSearchTest {

    @Test
    public void searchAppliesTheControllersScreenAndSurvivesARestart() throws Exception {
        // With the arguments 128, 64 and 1, the assertions below expect a 128x64 single-colour
        // screen.
        try (AppDriver.Controller controller = new AppDriver.Controller("128", "64", "1")) {
            Activity main = AppDriver.startApp();
            // the current screen is double-coloured before the search: the controller says single
            ScreenConfigBean screen = DisplayManager.getScreenModel().getScreenConfigBean();
            // Starting from P10_DR_N596 in double colour lets the test see the reply switch both
            // the module, to P10_SR_N596, and the colour mode.
            screen.setStringModule(StringModule.P10_DR_N596);
            screen.setScreenColorMode(ScreenColorMode.DOUBLE);
            search(main, "192.168.1.10");
            // nextRequest waits up to 20 s for the controller's next printed line, which must
            // begin with this exact request text.
            assertTrue(controller.nextRequest().startsWith("request op=A3 frames=1 bytes=8"));
            AppDriver.idleUntil(() -> "127.0.0.1".equals(text(main, R.id.controller_ip)), 10000);
            assertEquals("读取屏幕配置成功", dialogText(main, "success"));
            AppDriver.screenshot(((android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("success")).getDialog(),
                    "search-success-dialog");
            AppDriver.screenshot(main, "search-success");
            assertEquals(128, screen.getScreenWidth());
            assertEquals(64, screen.getScreenHeight());
            assertEquals(StringModule.P10_SR_N596, screen.getStringModule());
            assertEquals(ScreenColorMode.SINGLE, screen.getScreenColorMode());
            // The NET_CONFIG dialog must close on its own. After that, the first row of the home
            // tab's screen_list_view must show the new size and colour.
            AppDriver.idleUntil(() -> searchDialog(main) == null, 10000);
            main.findViewById(R.id.home_tab).performClick();
            AppDriver.idle();
            ListView list = (ListView) main.findViewById(R.id.screen_list_view);
            assertEquals("(128x64-单色)", ((TextView) list.getChildAt(0).findViewById(R.id.screen_info)).getText());

            // restart: the saved files come back
            screen.setScreenWidth(1);
            DisplayManager.getNetConfig().setControllerIP("");
            AppDriver.restart();
            // Polled for up to 10 s, running the main looper between tries, until both the width
            // and the IP are back.
            AppDriver.idleUntil(() -> DisplayManager.getScreenModel().getScreenConfigBean().getScreenWidth() == 128
                    && "127.0.0.1".equals(DisplayManager.getNetConfig().getControllerIP()), 10000);
            ScreenConfigBean reloaded = DisplayManager.getScreenModel().getScreenConfigBean();
            assertEquals(64, reloaded.getScreenHeight());
            assertEquals(ScreenColorMode.SINGLE, reloaded.getScreenColorMode());
            // The port must also come back from the saved config, as 10000, although this test
            // never sets it.
            assertEquals(10000, DisplayManager.getNetConfig().getControllerPort());
        }
    }

    @Test
    public void aControllerScreenNoPresetFitsBecomesCustomWithItsSize() throws Exception {
        // With 2 as the third argument, the assertions below expect no string-module preset to fit
        // the reported screen.
        try (AppDriver.Controller controller = new AppDriver.Controller("128", "64", "2")) {
            Activity main = AppDriver.startApp();
            search(main, "10.0.0.1");
            // The request line is consumed here but not checked.
            controller.nextRequest();
            AppDriver.idleUntil(() -> "127.0.0.1".equals(text(main, R.id.controller_ip)), 10000);
            // all-zero string type with two colours: no preset; the size still applies
            ScreenConfigBean screen = DisplayManager.getScreenModel().getScreenConfigBean();
            // When nothing fits, the module becomes CUSTOM, the width and height still apply, and
            // a toast tells the user.
            assertEquals(StringModule.CUSTOM, screen.getStringModule());
            assertEquals(128, screen.getScreenWidth());
            assertEquals(64, screen.getScreenHeight());
            assertEquals("不支持控制卡的走线方式, 已设为自定义", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aBadIpTextNoWifiOrNoControllerStopTheSearch() throws Exception {
        // With no arguments the process must still print its listening line, or the constructor
        // throws; this test only checks that it stays silent.
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            Activity main = AppDriver.startApp();
            // 256 is outside the range of an octet, so the text is rejected with a toast.
            search(main, "192.168.1.256");
            assertEquals("ip地址非法", ShadowToast.getTextOfLatestToast());
            AppDriver.screenshot(main, "search-bad-ip");
            ((WifiManager) main.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
            ((EditText) searchDialog(main).getDialog().findViewById(R.id.ip_address_text)).setText("192.168.1.25");
            // With Wi-Fi disabled, even a valid address stops at the Wi-Fi check.
            searchDialog(main).getDialog().findViewById(R.id.search_btn).performClick();
            assertEquals("wifi未连接", ShadowToast.getTextOfLatestToast());
            // No request line within 1.5 s shows that neither attempt reached the controller.
            assertTrue(controller.quiet(1500));
        }
        // the stand-in has stopped: the request fails
        Activity main = AppDriver.startApp();
        // The try block has closed and destroyed the controller process, so this search gets no
        // answer. The 15 s wait leaves time for the request to fail and the error dialog to
        // appear.
        search(main, "192.168.1.25");
        AppDriver.idleUntil(() -> dialogText(main, "error") != null, 15000);
        assertEquals("请求失败, 请检查与控制卡的连接", dialogText(main, "error"));
        AppDriver.screenshot(((android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("error")).getDialog(), "search-failed-dialog");
        AppDriver.screenshot(main, "search-failed");
        // A failed search leaves the controller IP field empty.
        assertEquals("", text(main, R.id.controller_ip));
    }

    /** Wi-Fi on with gateway 127.0.0.1, then controller icon → IP field → search. */
    static void search(Activity main, String ip) throws Exception {
        WifiManager wifi = (WifiManager) main.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps the address in an int whose lowest byte is the first octet, so 0x7F is
        // placed last in the literal.
        dhcp.gateway = 0x0100007F;
        shadowOf(wifi).setDhcpInfo(dhcp);
        // The click shows the NET_CONFIG dialog, and idle lets that fragment transaction run
        // before searchDialog looks it up.
        main.findViewById(R.id.control_icon).performClick();
        AppDriver.idle();
        DialogFragment dialog = searchDialog(main);
        ((EditText) dialog.getDialog().findViewById(R.id.ip_address_text)).setText(ip);
        AppDriver.screenshot(dialog.getDialog(), "search-dialog");
        dialog.getDialog().findViewById(R.id.search_btn).performClick();
        AppDriver.idle();
    }

    static DialogFragment searchDialog(Activity main) {
        // NET_CONFIG is held by the support fragment manager, while the MessageDialogs read in
        // dialogText are held by the platform manager.
        return (DialogFragment) ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("NET_CONFIG");
    }

    /** The message of the MessageDialog with that tag, or null when none is shown. */
    static String dialogText(Activity activity, String tag) {
        android.app.DialogFragment dialog = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        // A dialog fragment that has no view yet counts as not shown.
        return dialog == null || dialog.getView() == null ? null : text(dialog.getView(), R.id.loading_tv);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(android.view.View view, int id) {
        // Throws if the id is absent or is not a TextView, which fails the calling test.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
