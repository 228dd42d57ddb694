/*
 * Checks the request signing and the file cache helpers. A sign is the MD5 hex of the map's values
 * sorted and joined with no keys or separators, so entry order makes no difference. HttpApi's
 * private header builder is called through reflection, with and without a cached login user, to
 * check which headers it sends and that its sign matches the same rule. The cache test writes
 * through one FileCache and reads and removes through another made from a wrapped context.
 */
package com.raltevex.abroad.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.raltevex.abroad.model.entity.user.UserPro;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static String md5Hex(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        // %032x pads the digest to 32 hex digits, because BigInteger drops leading zeros.
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static String expectedSign(String... values) throws Exception {
        // The copy keeps the caller's array unsorted; for example, values "b" and "a" sign as the
        // MD5 of "ab".
        String[] sorted = values.clone();
        Arrays.sort(sorted);
        return md5Hex(String.join("", sorted));
    }

    @Test
    public void signIsMd5OfSortedValuesWhateverTheOrder() throws Exception {
        HashMap<String, String> a = new HashMap<>();
        a.put("token", "tok-9");
        a.put("secret", "YOUR_APP_SECRET");
        a.put("guid", "0b6e1f3c-aaaa");
        a.put("time", "2024-05-01 10:20:30");
        Map<String, String> b = new LinkedHashMap<>();
        b.put("time", "2024-05-01 10:20:30");
        b.put("guid", "0b6e1f3c-aaaa");
        b.put("secret", "YOUR_APP_SECRET");
        b.put("token", "tok-9");
        String sign = StringUtils.getSignStr(a);
        assertEquals(expectedSign("tok-9", "YOUR_APP_SECRET", "0b6e1f3c-aaaa", "2024-05-01 10:20:30"), sign);
        // The same entries in a different insertion order, copied into a new HashMap, must give
        // the same sign.
        assertEquals(sign, StringUtils.getSignStr(new HashMap<>(b)));
        a.put("guid", "0b6e1f3c-bbbb");
        assertNotEquals(sign, StringUtils.getSignStr(a));
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> httpApiHeaders() throws Exception {
        // The header builder is private and static, so it is invoked with a null receiver, and its
        // headersMap field is read the same way.
        Method m = Class.forName("com.raltevex.abroad.utils.http.HttpApi").getDeclaredMethod("getHttpHeaders", android.content.Context.class);
        m.setAccessible(true);
        Object headers = m.invoke(null, app);
        Field f = headers.getClass().getField("headersMap");
        return (Map<String, String>) f.get(headers);
    }

    @Test
    public void httpApiSignsTheHeadersItSends() throws Exception {
        // With no cached user, neither token nor secret is sent as a header, but the secret value
        // still goes into the sign.
        FileCache.get(app).remove(FileNameCache.LOGIN_USER_DATA);
        Map<String, String> h = httpApiHeaders();
        assertFalse(h.containsKey("token"));
        assertFalse(h.containsKey("secret"));
        assertEquals(expectedSign("YOUR_APP_SECRET", h.get("guid"), h.get("time")), h.get("sign"));

        UserPro user = new UserPro();
        user.setToken("token-42");
        FileCache.get(app).put(FileNameCache.LOGIN_USER_DATA, user);
        h = httpApiHeaders();
        assertEquals("token-42", h.get("token"));
        assertEquals(expectedSign("token-42", "YOUR_APP_SECRET", h.get("guid"), h.get("time")), h.get("sign"));
        // A second call must give a different sign, so guid or time changes between calls.
        assertNotEquals(h.get("sign"), httpApiHeaders().get("sign"));
    }

    @Test
    public void fileCacheKeepsTheUserUnderItsKeyUntilRemoved() {
        UserPro user = new UserPro();
        user.setId("7");
        user.setToken("abc");
        FileCache.get(app).put(FileNameCache.LOGIN_USER_DATA, user);
        FileCache.get(app).put(FileNameCache.SHOW_MESSAGE, "YES");

        // A new context wrapper must read the same stored entries.
        FileCache other = FileCache.get(new android.content.ContextWrapper(app));
        UserPro read = (UserPro) other.getAsObject(FileNameCache.LOGIN_USER_DATA);
        assertEquals("7", read.getId());
        assertEquals("abc", read.getToken());
        assertEquals("abc", UserDataUtil.getUser(app).getToken());
        assertEquals("YES", other.getAsString(FileNameCache.SHOW_MESSAGE));

        // Removing the user through the other instance is seen by the first and by UserDataUtil,
        // while the other key is left in place.
        other.remove(FileNameCache.LOGIN_USER_DATA);
        assertNull(FileCache.get(app).getAsObject(FileNameCache.LOGIN_USER_DATA));
        assertNull(UserDataUtil.getUser(app));
        assertEquals("YES", FileCache.get(app).getAsString(FileNameCache.SHOW_MESSAGE));
    }
}
