/*
 * Bottom-sheet dialog that lists order cancellation reasons and returns the chosen reason id to a
 * listener. Tapping a row stores that row's tag in selectedReason. Submit passes it to
 * OnSubmitListener and dismisses only when a reason has been picked. Each row holder subscribes to
 * the default EventBus while attached, and a tap posts an ExitEvent that unchecks every attached
 * row before the tapped one checks itself. The adapter remembers the last tapped id so rows
 * re-attached after scrolling restore their check state. Both click handlers build a join point
 * from static parts prepared at class load and always hand it to the click-tracking aspect.
 */
package com.lorroro.m.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.OrderCancelReason;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.event.ExitEvent;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelOrderDialog extends AlertDialog {

	// 点击埋点切面使用的连接点
	private static JoinPoint.StaticPart reasonClickPart;
	private static JoinPoint.StaticPart submitClickPart;

	static {
		// Runs once when the class loads, so both static parts exist before any click handler
		// calls makeJP.
		initJoinPoints();
	}

	/**
	 * Must be non-null by onCreate, because the adapter's getItemCount calls size() on it.
	 */
	public List<OrderCancelReason> orderCancelReasons;
	public OnSubmitListener submitListener;
	public CancelOrderDialog(Context context, OnSubmitListener submitListener, List<OrderCancelReason> orderCancelReasons) {
		super(context, R.style.BottomDialog);
		this.submitListener = submitListener;
		this.orderCancelReasons = orderCancelReasons;
	}

	TextView titleView;
	RecyclerView reasonList;
	TextView submitView;

	private static void initJoinPoints() {
		Factory factory = new Factory("CancelOrderDialog.java", CancelOrderDialog.class);
		// Each static part carries a method signature that the aspect receives. reasonClickPart is
		// paired with onReasonClicked and submitClickPart with onSubmitClicked.
		reasonClickPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1002", "lambda$onCreate$1", "com.lorroro.m.widget.CancelOrderDialog", "android.view.View", "v", "",
				"void"), 0);
		submitClickPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1002", "lambda$onCreate$0", "com.lorroro.m.widget.CancelOrderDialog", "android.view.View", "v", "",
				"void"), 0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancel_order_reason, null);
		setContentView(view);

		bindViews(view);

		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.gravity = Gravity.BOTTOM;
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// The sheet spans the full width, is pinned to the bottom and is fixed at 480dp high.
		// Clearing the window background lets the inflated layout's own background show.
		layoutParams.height = DisplayUtils.dipToPx(getContext(), 480);
		getWindow().setAttributes(layoutParams);
		getWindow().setBackgroundDrawable(null);
		setCanceledOnTouchOutside(true);

		submitView.setOnClickListener(this::onSubmitClicked);

		reasonList.setLayoutManager(new LinearLayoutManager(getContext()));
		// Row taps go through the adapter's wrapper, which records selectedId, and then reach
		// onReasonClicked.
		reasonList.setAdapter(new MyCancelOrderReasonDialogAdapter(orderCancelReasons, this::onReasonClicked));
	}

	private void bindViews(View view) {
		titleView = (TextView) view.findViewById(R.id.cancel_order_dialog_title_tv);
		reasonList = (RecyclerView) view.findViewById(R.id.cancel_reason_list);
		submitView = (TextView) view.findViewById(R.id.submit_tv);
	}

	private void onSubmitClicked(View v) {
		JoinPoint joinPoint = Factory.makeJP(submitClickPart, this, this, v);
		try {
			VdsAgent.lambdaOnClick(v);
			// With no listener or no reason picked, the tap does nothing and the dialog stays
			// open.
			if (submitListener != null && !StringUtils.isEmpty(selectedReason)) {
				submitListener.onSubmit(selectedReason);
				dismiss();
			}
		} finally {
			// Sits in finally so the aspect receives the join point even if the listener throws.
			ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
		}
	}

	public String selectedReason;

	private void onReasonClicked(View v) {
		JoinPoint joinPoint = Factory.makeJP(reasonClickPart, this, this, v);
		try {
			VdsAgent.lambdaOnClick(v);
			// The tag is the reason id as a String, set in bind. For example, reason id 7 gives
			// "7".
			selectedReason = (String) v.getTag();
		} finally {
			ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
		}
	}


	public static class MyCancelOrderReasonDialogAdapter extends RecyclerView.Adapter{
		List<OrderCancelReason> reasons;
		View.OnClickListener itemClickListener;
		public MyCancelOrderReasonDialogAdapter(List<OrderCancelReason> reasons, View.OnClickListener itemClickListener) {
			this.reasons = reasons;
			this.itemClickListener = itemClickListener;
		}



		@Override
		public int getItemCount() {
			return reasons.size();
		}

		/**
		 * Holds the tag of the last tapped row, so check state survives holders being recycled and
		 * re-attached.
		 */
		String selectedId;

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			((MyCancelOrderReasonDialogViewHolder) holder).bind(reasons.get(position), v -> {
				selectedId = (String) v.getTag();
				itemClickListener.onClick(v);
			});
		}

		@Override
		public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
			// Detached holders are unregistered and miss ExitEvents, so this re-check against
			// selectedId brings a re-attached row up to date.
			super.onViewAttachedToWindow(holder);
			((MyCancelOrderReasonDialogViewHolder) holder).checkBox.setChecked(holder.itemView.getTag().equals(selectedId));
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return MyCancelOrderReasonDialogViewHolder.create(parent);
		}

		public static class MyCancelOrderReasonDialogViewHolder extends RecyclerView.ViewHolder{

			TextView reasonText;
			CheckBox checkBox;

			public MyCancelOrderReasonDialogViewHolder(View itemView) {
				super(itemView);
				reasonText = (TextView) itemView.findViewById(R.id.cancle_reason_tv);
				checkBox = (CheckBox) itemView.findViewById(R.id.select_state_cb);
				// Every holder registers while attached so that updateData can uncheck it when
				// another item is picked.
				itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
					@Override
					public void onViewAttachedToWindow(View v) {
						// EventBus throws if the same subscriber registers twice, so repeated
						// attach callbacks are guarded here.
						if (!EventBus.getDefault().isRegistered(MyCancelOrderReasonDialogViewHolder.this)) {
							EventBus.getDefault().register(MyCancelOrderReasonDialogViewHolder.this);
						}
					}

					@Override
					public void onViewDetachedFromWindow(View v) {
						EventBus.getDefault().unregister(MyCancelOrderReasonDialogViewHolder.this);
					}
				});
			}


			public static RecyclerView.ViewHolder create(ViewGroup parent){
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_cancel_order_reason, parent, false);
				return new MyCancelOrderReasonDialogViewHolder(view);
			}

			private void onItemClicked(View.OnClickListener l, View v) {
				VdsAgent.lambdaOnClick(v);
				// On the main thread, EventBus delivers MAIN-mode events immediately, so this
				// unchecks every attached row, this one included. The next line then re-checks
				// only the tapped row, and the order must stay as it is.
				EventBus.getDefault().post(new ExitEvent());
				checkBox.setChecked(true);
				l.onClick(v);
			}

			@Subscribe(threadMode = ThreadMode.MAIN)
			public void updateData(ExitEvent event){
				checkBox.setChecked(false);
			}

			void bind(OrderCancelReason model, View.OnClickListener itemClickListener) {
				// Appending "" turns the id into the String that onReasonClicked and selectedId
				// read back from the tag.
				itemView.setTag(model.getReason_id()+"");
				reasonText.setText(model.getReason());
				itemView.setOnClickListener(v -> this.onItemClicked(itemClickListener, v));
			}
		}
	}



	public interface OnSubmitListener{
		void onSubmit(String reasonId);
	}
}
