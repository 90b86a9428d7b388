/*
 * Drives the message list through its queued getMsgList pages: the first load, a pull-to-refresh,
 * and a further load when scrolled to the end. It then opens a message and marks all read. The
 * empty case shows the empty view and sends nothing when asked to mark read.
 */
package jalvaro.cn.model.menu.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import jalvaro.cn.R;
import jalvaro.cn.model.menu.MenuScreens;

/** J58: the message list loads, refreshes, pages on, opens a message and marks all read. */
public class MessageInfoActivityTest extends MenuScreens {

    /**
     * Builds one getMsgList answer of count messages with ids counting up from "from", each with
     * an ad_url ending in its id; is_data is passed through, so page(20, 10, 1) gives ids 20 to
     * 29.
     */
    private static String page(int from, int count, int isData) {
        StringBuilder list = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            list.append(list.length() == 0 ? "" : ",").append("{'id':'").append(i).append("','title':'m").append(i)
                    .append("','content':'c','add_time':1700000000,'is_read':1,'ad_id':'").append(i)
                    .append("','ad_url':'http://msg.test/").append(i).append("'}");
        }
        return "{'data':{'is_data':" + isData + ",'msgList':[" + list + "]}}";
    }

    @Test
    public void listRefreshesPagesOpensAndMarksRead() throws Exception {
        backend("{'answers':{'message/getMsgList':[" + page(20, 10, 1) + "," + page(30, 1, 1) + "," + page(10, 2, 0) + "],"
                + "'message/is_ad':[{'data':'ok'}],'message/updateUnRead':[{'data':'ok'}]}}");
        signIn();
        MessageInfoActivity messages = start(MessageInfoActivity.class, new Intent());
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        // The adapter counts one more than the messages loaded: 10 messages give 11, the refreshed
        // message makes 12, and the two more make 14.
        assertEquals(11, list.getAdapter().getItemCount());
        messages.onRefresh();
        settle();
        assertEquals("刷新成功", lastToast());
        assertEquals(12, list.getAdapter().getItemCount());
        // Scrolling to the last position triggers the third page.
        list.smoothScrollToPosition(11);
        settle();
        assertEquals(14, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        settle(200);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_messageinfo));
        settle();
        // The refreshed message, id 30, now sits first, and opening it starts its ad_url.
        assertEquals("http://msg.test/30", shadowOf(messages).getNextStartedActivity().getStringExtra("URL"));
        tap(messages, R.id.tx_head_right);
        settle();
        // Opening the message also posts message/is_ad, and the right header posts updateUnRead.
        assertEquals("[POST message/getMsgList, POST message/getMsgList, POST message/getMsgList, POST message/is_ad, "
                + "POST message/updateUnRead]", backend.requests.toString());
    }

    @Test
    public void emptyListShowsTheEmptyViewAndNothingToMarkRead() throws Exception {
        backend("{'answers':{'message/getMsgList':[{'data':{'is_data':0,'msgList':[]}}]}}");
        signIn();
        MessageInfoActivity messages = start(MessageInfoActivity.class, new Intent());
        assertEquals(android.view.View.VISIBLE, messages.findViewById(R.id.rl_none).getVisibility());
        assertEquals("暂无消息", lastToast());
        tap(messages, R.id.tx_head_right);
        // With an empty list, the mark-read tap only toasts and sends no request.
        assertEquals("暂没有消息", lastToast());
        assertEquals("[POST message/getMsgList]", backend.requests.toString());
    }
}
