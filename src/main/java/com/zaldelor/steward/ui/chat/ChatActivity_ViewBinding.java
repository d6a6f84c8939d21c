/*
 * Binds the chat screen's views for its activity and routes seven clickable views to
 * onViewClicked(View). The constructor walks the layout from the given root, or from the window's
 * decor view, and assigns typed views to the activity's fields. Each click is wrapped in a
 * debounced listener that passes the clicked view on, so the activity tells them apart by view.
 * unbind clears the fields, removes every listener through the view references kept here, and
 * refuses a second call.
 */
package com.zaldelor.steward.ui.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateButton;

/**
 * Binds the ChatActivity views and routes their clicks to onViewClicked.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. The listeners reach the activity through
   * the captured constructor parameter, not this field, so nulling it alone would not cut them
   * off.
   */
  private ChatActivity target;

  private View mBtnSendView;

  private View mIvEmoView;

  private View mIvAudioView;

  private View backBtnView;

  private View rlPhotoView;

  private View rlVideoView;

  private View deleteBtnView;

  /**
   * The single-argument form binds against the decor view, which holds the activity's whole
   * content once it is set.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // A view that is both a field and a click target is looked up once and then cast, so the same
    // View is stored on the activity and here.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", StateButton.class);
    mBtnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // mIvAdd is bound as a field only; this class sets no click listener on it.
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'mIvAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivEmo, "field 'mIvEmo' and method 'onViewClicked'");
    target.mIvEmo = Utils.castView(view, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
    mIvEmoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAudio, "field 'mIvAudio' and method 'onViewClicked'");
    target.mIvAudio = Utils.castView(view, R.id.ivAudio, "field 'mIvAudio'", ImageView.class);
    mIvAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
    // Field names follow the activity rather than the ids: mLlquitem reads qu_item and mRvChat
    // reads rv_chat_list.
    target.mLlquitem = Utils.findRequiredViewAsType(source, R.id.qu_item, "field 'mLlquitem'", LinearLayout.class);
    target.mQuotecontent = Utils.findRequiredViewAsType(source, R.id.chat_item_quotecontent, "field 'mQuotecontent'", TextView.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    // The back, photo, video and delete views have no activity field, so the references kept here
    // are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPhoto, "method 'onViewClicked'");
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVideo, "method 'onViewClicked'");
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onViewClicked'");
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeRefresh = null;
    target.mBtnSend = null;
    target.mEtContent = null;
    target.mIvAdd = null;
    target.mIvEmo = null;
    target.mIvAudio = null;
    target.mLlContent = null;
    target.mRlBottomLayout = null;
    target.mLlAdd = null;
    target.mLlquitem = null;
    target.mQuotecontent = null;
    target.mRvChat = null;

    // Seven listeners are removed, one per stored view. A click binding added to the constructor
    // needs a matching line here, or its handler would keep the activity reachable from the view.
    mBtnSendView.setOnClickListener(null);
    mBtnSendView = null;
    mIvEmoView.setOnClickListener(null);
    mIvEmoView = null;
    mIvAudioView.setOnClickListener(null);
    mIvAudioView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
