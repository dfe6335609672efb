/*
 * Static helpers used by list and detail screens. They strip whitespace, mask phone numbers, build
 * a two-line label whose second part is passed for bold styling, and join string lists with
 * commas. They also pick one image URL from a picture list or video by a TYPE_* constant, and
 * format seconds as minutes and seconds. The ContentInfo helpers share one dispatch on body.type:
 * 0 is photo, 1 is article, 2 is guide and 5 is blank. Each getter or setter reads or writes the
 * matching flag or id on that sub-object.
 */
package com.lorroro.m.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.lorroro.m.entity.ContentInfo;
import com.lorroro.m.entity.PicEntity;
import com.lorroro.m.entity.VideoInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处理各类字符串的工具类
 */
public class StringUtils {

	/**
	 * Selector values for getRealUrl and getRealUrlVideo; each picks one URL field of the chosen
	 * entity.
	 */
	public static final int TYPE_PIC_URL = 1;
	public static final int TYPE_PIC_WATERFALL_URL = 2;
	public static final int TYPE_PIC_THUMB_URL = 3;
	public static final int TYPE_PIC_ORI_URL = 4;
	public static final int TYPE_PIC_JPG_URL = 5;

	/**
	 * Returns "" for null input; otherwise removes every whitespace character, so "a b\n" becomes
	 * "ab".
	 */
	public static String replaceBlank(String text) {
		String dest = "";
		if (text != null) {
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(text);
			dest = m.replaceAll("");
		}
		return dest;
	}

	/**
	 * phone must be non-null. Inputs shorter than 8 characters come back unchanged; longer ones
	 * keep indices 0-2 and index 7 onward, so "13812345678" becomes "138****5678".
	 */
	public static String hidePhone4Num(String phone) {
		if (phone.length() < 8) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
	}

	/**
	 * For style_id 1 to 5, the text has a newline before the part that contains catefory_rank.
	 * Styles 4 and 5 append identical text; any other id leaves the builder empty.
	 */
	public static SpannableStringBuilder getName(int style_id, String catefory_rank) {
		SpannableStringBuilder builder = new SpannableStringBuilder();

		if (1 == style_id) {
			builder.append("图片、整屋案例、文章、话题等\n被收藏超过" + catefory_rank + "次");
		} else if (2 == style_id) {
			builder.append("整屋案例\n发布" + catefory_rank + "篇或以上");
		} else if (3 == style_id) {
			builder.append("整屋案例、文章\n入选编辑精选" + catefory_rank + "次");
		} else if (4 == style_id) {
			builder.append("2017好好住设计师大赛营造家奖" + "\n" + catefory_rank);
		} else if (5 == style_id) {
			builder.append("2017好好住设计师大赛营造家奖" + "\n" + catefory_rank);
		}
		// Passes the span from the first newline to the end, with Typeface.BOLD, to
		// MTextUtils.setTextStyle.
		int n = builder.toString().indexOf("\n");
		MTextUtils.setTextStyle(builder, n, builder.length(), Typeface.BOLD);
		return builder;
	}

	/**
	 * Returns null for a null list and "" for an empty one; ["a","b"] gives "a,b".
	 */
	public static String listToString(List<String> list) {
		if (list == null) {
			return null;
		}
		// The flag is false only before the first item, so a comma goes before every item except
		// the first.
		boolean first = false;
		StringBuilder result = new StringBuilder();
		for (String string : list) {
			if (first)
				result.append(",");
			else
				first = true;
			result.append(string);
		}
		return result.toString();
	}

	/**
	 * An empty or null id gives "", "1" gives "photo", "2" gives "ads", and any other non-empty
	 * value gives "video".
	 */
	public static String getObjType(String style_id) {
		String type;
		if (TextUtils.isEmpty(style_id)) {
			type = "";
		} else if ("1".equals(style_id)) {
			type = "photo";
		} else if ("2".equals(style_id)) {
			type = "ads";
		} else {
			type = "video";
		}
		return type;
	}

	/**
	 * Returns "" for a null or empty list. Otherwise it returns the field picked by type from the
	 * first element whose pic_id equals url. If url is empty or nothing matches, it uses element
	 * 0. An unknown type yields "".
	 */
	public static String getRealUrl(List<PicEntity> image_length_3, String url, int type) {
		String image = "";
		if (image_length_3 == null || image_length_3.isEmpty())
			return image;
		if (!TextUtils.isEmpty(url)) {
			for (PicEntity imageUrl : image_length_3) {
				if (url.equals(imageUrl.pic_id)) {
					switch (type) {
						case TYPE_PIC_JPG_URL:
							image = imageUrl.pic_jpg_url;
							break;
						case TYPE_PIC_ORI_URL:
							image = imageUrl.ori_pic_url;
							break;
						case TYPE_PIC_THUMB_URL:
							image = imageUrl.thumb_pic_url;
							break;
						case TYPE_PIC_URL:
							image = imageUrl.pic_url;
							break;
						case TYPE_PIC_WATERFALL_URL:
							image = imageUrl.o_500_url;
							break;
					}
					// The first matching pic_id wins, so later duplicates are never read.
					return image;
				}
			}
			// Fallback when no element matched url: use the first picture.
			switch (type) {
				case TYPE_PIC_JPG_URL:
					image = image_length_3.get(0).pic_jpg_url;
					break;
				case TYPE_PIC_ORI_URL:
					image = image_length_3.get(0).ori_pic_url;
					break;
				case TYPE_PIC_THUMB_URL:
					image = image_length_3.get(0).thumb_pic_url;
					break;
				case TYPE_PIC_URL:
					image = image_length_3.get(0).pic_url;
					break;
				case TYPE_PIC_WATERFALL_URL:
					image = image_length_3.get(0).o_500_url;
					break;
			}
		} else {
			switch (type) {
				case TYPE_PIC_JPG_URL:
					image = image_length_3.get(0).pic_jpg_url;
					break;
				case TYPE_PIC_ORI_URL:
					image = image_length_3.get(0).ori_pic_url;
					break;
				case TYPE_PIC_THUMB_URL:
					image = image_length_3.get(0).thumb_pic_url;
					break;
				case TYPE_PIC_URL:
					image = image_length_3.get(0).pic_url;
					break;
				case TYPE_PIC_WATERFALL_URL:
					image = image_length_3.get(0).o_500_url;
					break;
			}
		}
		return image;
	}

	/**
	 * TYPE_PIC_WATERFALL_URL maps to gif_url here. TYPE_PIC_JPG_URL and unknown types return "".
	 * videoInfo must be non-null.
	 */
	public static String getRealUrlVideo(VideoInfo videoInfo, int type) {
		String image = "";
		switch (type) {
			case TYPE_PIC_ORI_URL:
				image = videoInfo.ori_pic_url;
				break;
			case TYPE_PIC_THUMB_URL:
				image = videoInfo.thumb_pic_url;
				break;
			case TYPE_PIC_URL:
				image = videoInfo.pic_url;
				break;
			case TYPE_PIC_WATERFALL_URL:
				image = videoInfo.gif_url;
				break;
		}
		return image;
	}

	/**
	 * Looks up the pic_id at position and delegates. If an earlier element has the same pic_id,
	 * that element's URL is returned. An out-of-range position makes List.get throw.
	 */
	public static String getRealUrl(List<PicEntity> pics, int position, int type) {
		return getRealUrl(pics, pics.get(position).pic_id, type);
	}

	public static boolean getSelected(ContentInfo body) {
		// Types other than 0, 1, 2 and 5 report false.
		return body.type == 0 ? body.photo.isSelected : (body.type == 5 ? body.blank.isSelected : (body.type == 2 ? body.guide.isSelected : (body.type == 1 ? body.article.isSelected : false)));
	}

	public static boolean getEditMode(ContentInfo body) {
		return body.type == 0 ? body.photo.editMode : (body.type == 5 ? body.blank.editMode : (body.type == 2 ? body.guide.editMode : (body.type == 1 ? body.article.editMode : false)));
	}

	public static boolean showCollect(ContentInfo body) {
		// Unlike the other getters, unknown types default to true here, so collecting stays shown.
		return body.type == 0 ? body.photo.showCollect : (body.type == 5 ? body.blank.showCollect : (body.type == 2 ? body.guide.showCollect : (body.type == 1 ? body.article.showCollect : true)));
	}


	public static String getId(ContentInfo body) {
		// The id comes from a different field per type (id, bid, id, aid); unknown types give "".
		return body.type == 0 ? body.photo.photo_info.id : (body.type == 5 ? body.blank.blank_info.bid : (body.type == 2 ? body.guide.guide_info.id : (body.type == 1 ? body.article.article_info.aid : "")));
	}

	/**
	 * Setters leave the body unchanged when type is not 0, 1, 2 or 5.
	 */
	public static void setSelected(ContentInfo body, boolean select) {
		if (body.type == 0) {
			body.photo.isSelected = select;
		} else if (body.type == 5) {
			body.blank.isSelected = select;
		} else if (body.type == 2) {
			body.guide.isSelected = select;
		} else if (body.type == 1) {
			body.article.isSelected = select;
		}
	}

	public static void setShowCollect(ContentInfo body, boolean show) {
		if (body.type == 0) {
			body.photo.showCollect = show;
		} else if (body.type == 5) {
			body.blank.showCollect = show;
		} else if (body.type == 2) {
			body.guide.showCollect = show;
		} else if (body.type == 1) {
			body.article.showCollect = show;
		}
	}


	public static void setEditMode(ContentInfo body, boolean editMode) {
		if (body.type == 0) {
			body.photo.editMode = editMode;
		} else if (body.type == 5) {
			body.blank.editMode = editMode;
		} else if (body.type == 2) {
			body.guide.editMode = editMode;
		} else if (body.type == 1) {
			body.article.editMode = editMode;
		}
	}

	/**
	 * Hours are dropped: 3725 seconds gives 3725/60=62, 62%60=2 and 3725%60=5, so the result is
	 * "02:05".
	 */
	public static String getTextTime(int time) {
		return String.format("%02d:%02d", time / 60 % 60, time % 60);
	}
}
