/*
 * Binds a list of notifications to rows in a RecyclerView. Each row shows the message, a highlight
 * when the notification is new, and a relative age such as "3 hours ago" computed from the stored
 * timestamp and the current time. It also shows an icon chosen by the numeric origin. Only origins
 * 1, 2 and 3 make a row clickable. Those clicks go to the AdapterOnClickListener passed to
 * setOnClickListener, so that listener has to be set before such a row is tapped.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.Notification
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener

import kotlin.math.abs

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Months
import org.joda.time.Weeks
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat

/**
 * mContext resolves colors, drawables and age strings, and listNotification is indexed by the
 * position passed to onBindViewHolder.
 */
class NotificationAdapter(
	private val mContext: Context,
	private var listNotification: List<Notification>
) : RecyclerView.Adapter<NotificationAdapter.ViewHolderNotification>() {
	
	/**
	 * Looks up the row's four child views once, when the holder is created, so each bind only sets
	 * their contents.
	 */
	class ViewHolderNotification(val view: View) : RecyclerView.ViewHolder(view) {
		val background: LinearLayout = view.findViewById(R.id.ll_list_item_notification)
		val tvMessage: TextView = view.findViewById(R.id.tv_message_list_item_notification)
		val tvHour: TextView = view.findViewById(R.id.tv_hour_list_item_notification)
		val img: ImageView = view.findViewById(R.id.img_list_item_notification)
	}
	
	/**
	 * Must be set through setOnClickListener before any clickable row is tapped, because reading
	 * it unset throws UninitializedPropertyAccessException.
	 */
	private lateinit var adapterOnClickListener: AdapterOnClickListener
	private lateinit var view:View
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderNotification {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.list_item_notification, parent, false)
		this.view = view
		
		return ViewHolderNotification(view)
	}
	
	override fun onBindViewHolder(holderNotification: ViewHolderNotification, position: Int) {
		val notification = listNotification[position]
		
		holderNotification.tvMessage.text = notification.message
		
		// Recycled rows keep the last background they were given, so the non-new branch resets it
		// to fully transparent instead of leaving it as it was.
		if (notification.isNew) {
			holderNotification.background.setBackgroundColor(
				ContextCompat.getColor(
					mContext,
					R.color.backgroundNotificationNew
				)
			)
		} else {
			holderNotification.background.setBackgroundColor(0X00000000)
		}
		
		// The stored date is expected as yyyy-MM-dd, a literal T, then HH:mm:ss and possibly more.
		// Removing the T and keeping the first 18 characters leaves exactly what the pattern
		// yyyy-MM-ddHH:mm:ss needs and drops any fraction or zone suffix. If fewer than 18
		// characters remain, substring throws, and text that doesn't match the pattern makes parse
		// throw.
		val timeNow = DateTime()
		val timeNotification = DateTime.parse(
			notification.date.replace("T", "").substring(0, 18),
			DateTimeFormat.forPattern("yyyy-MM-ddHH:mm:ss")
		)
		// The Duration runs from the notification to now, so it is positive for past times. The
		// calendar counts below run from now to the notification and come out negative. Every
		// branch takes abs, which also turns a future timestamp into a positive age.
		val durationTime = Duration(timeNotification, timeNow)
		val monthsTime = Months.monthsBetween(timeNow, timeNotification)
		val yearsTime = Years.yearsBetween(timeNow, timeNotification)
		val weeksTime = Weeks.weeksBetween(timeNow, timeNotification)
		
		// Branches go from largest unit to smallest, the first non-zero whole unit wins, and
		// exactly 1 uses the singular string. For example, 40 days has 0 years and 1 whole month,
		// giving month_ago with 1. Ten days has 0 months and 1 week, giving week_ago with 1.
		when {
			abs(yearsTime.years) > 1 -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.years_ago,
					abs(yearsTime.years).toString()
				)
			}
			abs(yearsTime.years) > 0 -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.year_ago,
					abs(yearsTime.years).toString()
				)
			}
			abs(monthsTime.months) > 1 -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.months_ago,
					abs(monthsTime.months).toString()
				)
			}
			abs(monthsTime.months) > 0 -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.month_ago,
					abs(monthsTime.months).toString()
				)
			}
			abs(weeksTime.weeks) > 1 -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.weeks_ago,
					abs(weeksTime.weeks).toString()
				)
			}
			abs(weeksTime.weeks) > 0 -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.week_ago,
					abs(weeksTime.weeks).toString()
				)
			}
			// Days, hours, minutes and seconds come from the Duration as truncated fixed-length
			// units, not calendar differences. For example, 3 hours 59 minutes gives hours_ago
			// with 3.
			abs(durationTime.standardDays) > 1 -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.days_ago,
					abs(durationTime.standardDays).toString()
				)
			}
			abs(durationTime.standardDays) > 0 -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.day_ago,
					abs(durationTime.standardDays).toString()
				)
			}
			abs(durationTime.standardHours) > 1 -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.hours_ago,
					abs(durationTime.standardHours).toString()
				)
			}
			abs(durationTime.standardHours) > 0 -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.hour_ago,
					abs(durationTime.standardHours).toString()
				)
			}
			abs(durationTime.standardMinutes) > 1 -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.minutes_ago,
					abs(durationTime.standardMinutes).toString()
				)
			}
			abs(durationTime.standardMinutes) > 0 -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.minute_ago,
					abs(durationTime.standardMinutes).toString()
				)
			}
			abs(durationTime.standardSeconds) > 1 -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.seconds_ago,
					abs(durationTime.standardSeconds).toString()
				)
			}
			abs(durationTime.standardSeconds) == 1L -> {
				holderNotification.tvHour.text = mContext.getString(
					R.string.second_ago,
					abs(durationTime.standardSeconds).toString()
				)
			}
			else -> {
				// Reached only when the age is under one whole second, so the plural string is
				// shown with 0.
				holderNotification.tvHour.text = mContext.getString(
					R.string.seconds_ago,
					abs(durationTime.standardSeconds).toString()
				)
			}
		}
		// Only orders, services and therapies open a screen; other rows drop a recycled listener.
		holderNotification.view.setOnClickListener(null)
		// Origin picks the icon, and for 1, 2 and 3 the tag string tells the listener which screen
		// to open. Origins 4, 5, 6 and any unknown value show the marketing icon, while 7 shows
		// the therapy icon without a click.
		when (notification.origin) {
			1 -> {
				holderNotification.img.setImageDrawable(
					ContextCompat.getDrawable(
						mContext,
						R.drawable.delivery_notification
					)
				)
				holderNotification.view.setOnClickListener {
					// Only orders pass an extra: the order id, or 0 when the notification has
					// none.
					adapterOnClickListener.onClick(
						holderNotification.view,
						position,
						"Order",
						extra = listNotification[position].idOrder ?: 0
					)
				}
			}
			2 -> {
				holderNotification.img.setImageDrawable(
					ContextCompat.getDrawable(
						mContext,
						R.drawable.service_notification
					)
				)
				holderNotification.view.setOnClickListener {
					adapterOnClickListener.onClick(
						holderNotification.view,
						position,
						"BookedService"
					)
				}
			}
			3 -> {
				holderNotification.img.setImageDrawable(
					ContextCompat.getDrawable(
						mContext,
						R.drawable.icon_therapy_notification
					)
				)
				holderNotification.view.setOnClickListener {
					adapterOnClickListener.onClick(
						holderNotification.view,
						position,
						"Therapy"
					)
				}
			}
			4 -> {
				holderNotification.img.setImageDrawable(
					ContextCompat.getDrawable(
						mContext,
						R.drawable.marketing_notification
					)
				)
			}
			5 -> {
				holderNotification.img.setImageDrawable(
					ContextCompat.getDrawable(
						mContext,
						R.drawable.marketing_notification
					)
					)
			}
			6 -> {
				holderNotification.img.setImageDrawable(
					ContextCompat.getDrawable(
						mContext,
						R.drawable.marketing_notification
					)
				)
			}
			7 -> {
				holderNotification.img.setImageDrawable(
					ContextCompat.getDrawable(
						mContext,
						R.drawable.icon_therapy_notification
					)
				)
			}
			else -> {
				holderNotification.img.setImageDrawable(
					ContextCompat.getDrawable(
						mContext,
						R.drawable.marketing_notification
					)
				)
			}
		}
	}
	
	fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
		this.adapterOnClickListener = adapterOnClickListener
	}
	
	override fun getItemCount(): Int {
		return listNotification.size
	}
}
