/* Stand-in for NetEase NIM UIKit's P2P chat screen (library not served): a plain screen with the
   session's kept messages, a text box and a send button; messages go through the NIM stand-in, and
   opening the session marks it read. */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class P2PMessageActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "account";
    private String account;
    private LinearLayout messages;
    private final Observer<List<IMMessage>> incoming = list -> {
        for (IMMessage m : list) {
            if (account.equals(m.getSessionId())) show(m);
        }
        NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(account);
        root.addView(title);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        root.addView(messages);
        EditText input = new EditText(this);
        root.addView(input);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (input.getText().toString().trim().isEmpty()) return;
            IMMessage m = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, input.getText().toString());
            NIMClient.getService(MsgService.class).sendMessage(m, false);
            show(m);
            input.setText("");
        });
        root.addView(send);
        setContentView(root);
        for (IMMessage m : NIMClient.messagesWith(account)) show(m);
        NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onDestroy();
    }

    private void show(IMMessage m) {
        TextView line = new TextView(this);
        line.setText(m.getFromAccount() + ": " + m.getContent());
        messages.addView(line);
    }
}
