/*
 * Checks LogUtil's output through its static sink: the line format, empty brackets for a null tag
 * and message, no line at all for a null throwable, and that an exception from the sink does not
 * reach the caller.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LogUtilTest {

    @After
    public void tearDown() {
        // The sink is static, so it is cleared after each test to keep later tests from writing
        // into this test's list.
        LogUtil.sink = null;
    }

    @Test
    public void writesFormattedLinesToTheSink() {
        List<String> lines = new ArrayList<>();
        LogUtil.sink = lines::add;
        LogUtil.logInfo("pay", "start");
        LogUtil.logWarn(null, null);
        LogUtil.logError("pay", "failed", new IllegalStateException("boom"));
        LogUtil.logThrowable(null);
        assertEquals(3, lines.size());
        assertTrue(lines.get(0), lines.get(0).matches("\\[AlipaySDK\\] \\d\\d:\\d\\d:\\d\\d\\.\\d{3} \\[pay\\]\\[start\\]"));
        assertTrue(lines.get(1), lines.get(1).endsWith(" [][]"));
        assertTrue(lines.get(2), lines.get(2).contains("[pay][failed] java.lang.IllegalStateException: boom"));

        // 接收者出错不会抛给调用方
        LogUtil.sink = line -> {
            throw new RuntimeException("sink down");
        };
        LogUtil.logDebug("pay", "ignored");
    }
}
