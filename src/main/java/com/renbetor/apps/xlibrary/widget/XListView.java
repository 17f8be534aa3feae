/*
 * Pull-to-refresh list. Touch moves stretch a header above the first row or a footer margin below
 * the last row, and releasing past a threshold calls the IXListViewListener's onRefresh or
 * onLoadMore. onTouchEvent measures finger deltas, the update methods resize the header or footer
 * and set their hint states, and a Scroller driven from computeScroll animates the header back.
 * The list registers itself as its own scroll listener to track itemCount, and forwards scroll
 * events to any listener a caller sets. Callers end a refresh with stopRefresh and re-arm loading
 * with setPullLoadEnable(true).
 */
package com.renbetor.apps.xlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renbetor.apps.xlibrary.R;
import com.renbetor.apps.xlibrary.interfaces.IOnScrollListener;
import com.renbetor.apps.xlibrary.interfaces.IXListViewListener;

public class XListView extends ListView implements OnScrollListener {
	/**
	 * Raw Y of the previous touch event. -1 means no gesture is being tracked, and the next event
	 * seeds it.
	 */
	private float lastY = -1;
	private Scroller scroller;
	private OnScrollListener scrollListener;
	private IXListViewListener listener;

	// -- header view
	private XListViewHeader header;
	private RelativeLayout headerContent;
	private TextView headerTime;
	/**
	 * Height of headerContent after its first layout. Pulling the header taller than this arms a
	 * refresh, and while refreshing the header settles back to this height. It stays 0 until that
	 * layout runs.
	 */
	private int headerHeight;
	/**
	 * Selects the branch in computeScroll; resetHeaderHeight sets SCROLLBACK_HEADER before it
	 * starts the scroller.
	 */
	private int scrollMode;
	private boolean pullRefreshEnabled = true;
	private boolean refreshing = false;
	private final static int SCROLLBACK_HEADER = 0;
	// scroll mode that follows the header and triggers refresh
	private final static int SCROLL_AUTO_REFRESH = 2;
	/**
	 * Finger movement is divided by this, so a 90px drag changes the header height or footer
	 * margin by 50px.
	 */
	private final static float OFFSET_RADIO = 1.8f;

	// -- footer
	private XListViewFooter footer;
	private int maxScrollHeight = 0;
	private boolean pullLoadEnabled = true;
	private boolean loadingMore = false;
	/**
	 * The first setAdapter call sets this even when there is no footer, so the footer is added at
	 * most once.
	 */
	private boolean footerAdded = false;

	/**
	 * Total count reported by onScroll, which includes header and footer views; onTouchEvent
	 * compares the last visible position with itemCount - 1 to detect the bottom.
	 */
	private int itemCount;

	public XListView(Context context) {
		super(context);
		init(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Registers through super because the overridden setOnScrollListener only stores the
		// caller's listener; this keeps onScroll updating itemCount.
		super.setOnScrollListener(this);
		// The header and footer are built only when the showheader or showfooter attributes are
		// true. Both default to false, which is why the other methods check header and footer for
		// null.
		TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.XListView);
		if (array.getBoolean(R.styleable.XListView_showheader, false)) {
			// header
			header = new XListViewHeader(context);
			headerContent = (RelativeLayout) header.findViewById(R.id.xlistview_header_content);
			headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
			addHeaderView(header);

			// header layout listener
			header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					headerHeight = headerContent.getHeight();
					getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			});
		}

		if (array.getBoolean(R.styleable.XListView_showfooter, false)) {
			// footer
			footer = new XListViewFooter(context);
		}
		array.recycle();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// make sure XListViewFooter is the last footer view, and only add once.
		if (!footerAdded) {
			footerAdded = true;
			if (footer != null) {
				addFooterView(footer);
			}
		}
		// The footer is added before super.setAdapter, so the list already includes it when the
		// adapter is installed.
		super.setAdapter(adapter);
	}

	/**
	 * enable or disable pull down refresh feature.
	 */
	public void setPullRefreshEnable(boolean enabled) {
		// Without a header this does nothing. Disabling hides only headerContent; the header view
		// stays in the list, and the state updates and the release check also read the flag.
		if (header == null) {
			return;
		}
		pullRefreshEnabled = enabled;
		if (!pullRefreshEnabled) {
			headerContent.setVisibility(View.GONE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * enable or disable pull up load more feature.
	 */
	public void setPullLoadEnable(boolean enabled) {
		// Enabling clears loadingMore, shows the footer in the normal state and makes a tap on it
		// start loading. Disabling collapses the footer and removes the tap handler.
		if (footer == null) {
			return;
		}
		pullLoadEnabled = enabled;
		if (pullLoadEnabled) {
			loadingMore = false;
			footer.show();
			footer.setState(XListViewFooter.STATE_NORMAL);
			footer.setOnClickListener(new OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					startLoadMore();
				}
			});
		} else {
			footer.hide();
			footer.setOnClickListener(null);
		}
	}

	/**
	 * stop refresh, reset header view.
	 */
	public void stopRefresh() {
		// Acts only during a refresh. Clearing the flag first makes resetHeaderHeight animate the
		// header down to 0 instead of holding it at headerHeight.
		if (refreshing == true) {
			refreshing = false;
			resetHeaderHeight();
		}
	}

	public void setRefreshTime(String time) {
		if (header != null) {
			headerTime.setText(time);
		}
	}

	private void notifyHeaderPull() {
		// Only a scroll listener that also implements IOnScrollListener is told about header
		// drags.
		if (scrollListener instanceof IOnScrollListener) {
			((IOnScrollListener)scrollListener).onScrolling(this);
		}
	}

	private void updateHeaderHeight(float delta) {
		if (header == null) {
			return;
		}
		// The delta is relative: it is added to the current height, and setVisibleHeight clamps
		// the result at 0 when a push upward overshoots.
		header.setVisibleHeight((int) (delta + header.getVisibleHeight()));
		if (pullRefreshEnabled && !refreshing) { // not refreshing
			// While not refreshing, the hint follows the height: a header taller than headerHeight
			// means a release will refresh.
			if (header.getVisibleHeight() > headerHeight) {
				header.setState(XListViewHeader.STATE_READY);
			} else {
				header.setState(XListViewHeader.STATE_NORMAL);
			}
		}
		setSelection(0); // scroll to top each time
	}

	/**
	 * set header view's height the the given height
	 */
	private void setHeaderHeight(int height) {
		// Absolute counterpart of updateHeaderHeight, used by the auto-refresh branch of
		// computeScroll.
		if (header == null) {
			return;
		}
		header.setVisibleHeight(height);
		if (pullRefreshEnabled && !refreshing) { // not refreshing
			if (header.getVisibleHeight() > headerHeight) {
				header.setState(XListViewHeader.STATE_READY);
			} else {
				header.setState(XListViewHeader.STATE_NORMAL);
			}
		}
		setSelection(0); // scroll to top each time
	}

	/**
	 * Animates the header to its resting height: 0 when idle, or headerHeight while a refresh is
	 * running.
	 */
	private void resetHeaderHeight() {
		if (header == null) {
			return;
		}
		int visiableHeight = header.getVisibleHeight();
		if (visiableHeight == 0) {
			return; // not visible.
		}
		// A refreshing header already at or below headerHeight is left as it is.
		if (refreshing && visiableHeight <= headerHeight) {
			return;
		}
		int finalHeight = 0;
		if (refreshing && visiableHeight > headerHeight) {
			finalHeight = headerHeight;
		}
		scrollMode = SCROLLBACK_HEADER;
		// The scroller runs from the current height to the target. Collapsing to 0 takes 1600 ms,
		// and settling at headerHeight takes 60 ms. Example: a height of 200 with a headerHeight
		// of 100 while refreshing gives startScroll(0, 200, 0, -100, 60).
		scroller.startScroll(0, visiableHeight, 0, finalHeight - visiableHeight, finalHeight==0?1600:60);
		// invalidate leads to computeScroll, which applies each animated height.
		invalidate();
	}

	private void updateFooterMargin(float delta) {
		if (footer == null) {
			return;
		}
		if (!pullLoadEnabled) {
			return;
		}

		footer.show();
		
		// The margin grows by delta, and the ready threshold of 50 is checked before the value is
		// clamped to 60. Example: a margin of 40 plus a delta of 30 gives 70, so the state is
		// READY and the stored margin is 60.
		int height = (int) (footer.getBottomMargin() + delta);
		// The hint is left alone while a load is in progress, so LOADING stays shown.
		if (!loadingMore) {
			if (height >50) {
				footer.setState(XListViewFooter.STATE_READY);
			} else {
				footer.setState(XListViewFooter.STATE_NORMAL);
			}
		}
		
		height = height>60?60:height; 
			
		footer.setBottomMargin(height);
	}

	protected void startLoadMore() {
		// Ignores repeat requests while loadingMore is true; in this code only
		// setPullLoadEnable(true) clears it.
		if (footer==null || loadingMore)
			return;
		loadingMore = true;
		footer.setState(XListViewFooter.STATE_LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Seeds lastY when this view did not see ACTION_DOWN, so the first MOVE gives a delta of
		// zero.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Uses raw screen Y, so a positive delta means the finger moved down on screen
			// whatever the list itself scrolled.
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0
					&& (header!=null && (header.getVisibleHeight() > 0 || deltaY > 0))) {
				// the first item is showing, header has shown or pull down.
				updateHeaderHeight(deltaY / OFFSET_RADIO);
				notifyHeaderPull();
			} else if (getLastVisiblePosition() == itemCount - 1
					&& (footer!=null && (footer.getBottomMargin() > 0 || deltaY < 0))) {
				// last item, already pulled up or want to pull up.
				updateFooterMargin(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			// Any action other than DOWN and MOVE, such as a release or a cancel, ends the
			// gesture.
			lastY = -1; // reset
			// At the top, a release past headerHeight starts a refresh; resetHeaderHeight then
			// settles the header at headerHeight or collapses it.
			if (getFirstVisiblePosition() == 0) {
				// invoke refresh
				if (pullRefreshEnabled && header!=null && header.getVisibleHeight() > headerHeight) {
					refreshing = true;
					header.setState(XListViewHeader.STATE_LOADING);
					if (listener != null) {
						listener.onRefresh();
					}
				}
				resetHeaderHeight();
			} else if (getLastVisiblePosition() == itemCount - 1) {
				// invoke load more.
				if (footer!=null && pullLoadEnabled && footer.getBottomMargin() > 50) {
					// Load-more fires when the footer was pulled past the same 50px margin that
					// updateFooterMargin marks as READY.
					startLoadMore();
				}
			}
			break;
		}
		// The event always reaches ListView as well, so normal scrolling and clicks keep working
		// alongside the pull handling.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Runs on each frame while the Scroller is active; postInvalidate schedules the next frame
		// until the scroll finishes.
		if (scroller.computeScrollOffset()) {
			if (scrollMode == SCROLL_AUTO_REFRESH) {
				// In auto-refresh mode the header is sized from the scroller. Reaching
				// maxScrollHeight calls onRefresh, or ends the refresh when no listener is set,
				// and passing headerHeight marks the list as refreshing.
				int newHeight = Math.abs(scroller.getCurrY());

				setHeaderHeight(newHeight);
				if (newHeight>=maxScrollHeight) {
				    if (listener!=null) {
                        listener.onRefresh();
                    }else {
                        stopRefresh();
                    }
                }else if(newHeight>headerHeight){
                    refreshing = true;
                    header.setState(XListViewHeader.STATE_LOADING);
                }
			} else if (scrollMode == SCROLLBACK_HEADER) {
				if (header != null) {
					// Follows the collapse started in resetHeaderHeight.
					header.setVisibleHeight(scroller.getCurrY());
				}
			} else {
				if (footer == null) {
					return;
				}
				// Any other mode drives the footer margin from the scroller.
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Caches the count used by onTouchEvent before forwarding the event to the caller's
		// listener.
		itemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Keeps the caller's listener instead of replacing the list's own. Both scroll callbacks
		// forward to it, and notifyHeaderPull also uses it.
		scrollListener = l;
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}
}
