/*
 * Runs a six-page image carousel in a ViewFlipper. Each page gets a remote picture and a text
 * caption, and a row of position images marks the current page. onCreate fills each included page
 * view from a hard-coded ImageItem list, and ImageLoader supplies the pictures. Horizontal swipes
 * seen in onTouchEvent flip the pages with slide animations. The same swipes step currentIndex,
 * which wraps at the length of positionResIds. onPause and onResume pass the lifecycle on to the
 * analytics agent.
 */
package com.eldero.yxxh.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.eldero.util.ImageLoader;
import com.eldero.yxxh.BaseActivity;
import com.eldero.yxxh.R;
import com.eldero.yxxh.model.ImageItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class IndexActivity extends BaseActivity
{

	private Bitmap defaultBitmap;
	private ViewFlipper flipper;
	private ImageView positionView;

	private int currentIndex; // 索引
	private int downX; // 起点坐标
	private int upX; // 终点坐标
	private boolean moved; // 是否移动中
	private boolean released; // 是否松开手指

	private Animation slideInLeft;
	private Animation slideOutLeft;
	private Animation slideInRight;
	private Animation slideOutRight;

	// 根据实际图片定制
	private int[] itemViewIds = new int[] { R.id.inc1, R.id.inc2, R.id.inc3,
			R.id.inc4, R.id.inc5, R.id.inc6 };
	/**
	 * These are indicator images, one per page. Their length sets the range 0..5 for currentIndex
	 * and the modulus used when it wraps.
	 */
	private int[] positionResIds = new int[] { R.drawable.pos1, R.drawable.pos2,
			R.drawable.pos3, R.drawable.pos4, R.drawable.pos5, R.drawable.pos6 };

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index);
		downX = 0;
		upX = 0;
		currentIndex = 0;
		moved = false;
		released = false;
		// This is the placeholder shown in any page whose image is not yet available.
		defaultBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.default_pic);

		flipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		positionView = (ImageView) findViewById(R.id.picPosition);
		positionView.setImageResource(this.positionResIds[currentIndex]);

		ArrayList<ImageItem> images = new ArrayList<ImageItem>();

		ImageItem image = new ImageItem();
		image.setUrl("http://store.example/res/yxxh/i0.jpg");
		image
				.setName("    “印象西湖”是杭州印象西湖文化发展有限公司主办,著名导演张艺谋、 王潮歌、樊跃“铁三角”导演团队联手打造的山水实景演出.“印象西湖”以西湖浓厚的历史人文和秀丽的自然风光为创作源泉,深入挖掘杭州的古老民间传说神话,将西湖人文历史的代表性元素得以重现.");
		images.add(image);
		image = new ImageItem();
		image.setUrl("http://store.example/res/yxxh/i1.jpg");
		image
				.setName("    【第一幕：相见】 一只白鹤从遥远的天际飞来.幻化为以为年轻书生.潇洒落下,信步而来.正在此时,另一只白鹤翩然而至,竟也幻化成女子,两人一见钟情.千年美好的湖光,在此刻,被二人独享.一场美如幻境的雨雾之中,二人的爱情信物,竟然也是一把着忧愁的绢伞…… ");
		images.add(image);
		image = new ImageItem();
		image.setUrl("http://store.example/res/yxxh/i2.jpg");
		image
				.setName("    【第二幕：相爱】西湖的鱼,从来都是有灵性的!它们在爱湖里,自在追逐,欢畅游弋.恰似戏楼船上,正在演绎的来自人间的一幕优雅的“鱼水之欢”. 爱,本是彼此心灵的一句承诺,本是两心一次朴素的妙合.只要心神相依，便能在无比美妙的爱之世界里,品得亲密,如鱼得水,天地和欢.");
		images.add(image);
		image = new ImageItem();
		image.setUrl("http://store.example/res/yxxh/i3.jpg");
		image
				.setName("    【第三幕：离别】快乐的时光像烟花一样短暂.鼓阵轰鸣,象征着一场情事的磨难,暗喻出一种无形而庞大的势力要将二人阻隔.那女子幻化的白鹤终于在挣扎中死去……人生的所有感悟都聚敛为看似简单的相逢,其背后却蕴藏着诗般的痛感.也许,相见就已注定了离别……");
		images.add(image);
		image = new ImageItem();
		image.setUrl("http://store.example/res/yxxh/i4.jpg");
		image
				.setName("    【第四幕：追忆】当书生白鹤再次回到了当初与爱人相遇的地方.踏梦重来,美景尤在,纵使眼前走过无数女子,怎奈斯人已去.他想到了为二人而生的那场雨,追寻了曾经结发盟誓的那条船.那曾经的爱人,只能在一个隐约的空间里闪烁,只在冥冥之中,用心灵将之召唤,使书生在这回忆…");
		images.add(image);
		image = new ImageItem();
		image.setUrl("http://store.example/res/yxxh/i5.jpg");
		image
				.setName("    【第五幕：印象】正如这湖优美,婉约,厚重,空灵,哀而不伤,也如西湖中传说的爱情.而那对伴侣再次于梦境中悠然浮现,踏水远去.此时,却有一个周而复始,生生不息的温情,向你缓缓走来.带你走入那不可雕琢的终极瞬间.你也许会想,假若活在那个瞬间,该是多么的幸福……");
		images.add(image);

		// Stops at the shorter of the page ids and the image list. An extra item on either side is
		// ignored, not indexed out of range.
		for (int i = 0; i < this.itemViewIds.length && i < images.size(); i++)
		{
			View itemView = findViewById(this.itemViewIds[i]);
			ImageView view = (ImageView) itemView.findViewById(R.id.picIndex);
			view.setTag(images.get(i).getUrl());
			// A non-null drawable is shown at once. On null, the placeholder fills the slot, and
			// the callback is handed the page's item view.
			Drawable img = ImageLoader.getInstance().loadDrawable("/sdcard/yxxh/images/",
					images.get(i).getUrl(),
					new IndexImageCallback(this, itemView));
			if (img != null)
				view.setImageDrawable(img);
			else
				view.setImageBitmap(this.defaultBitmap);

			TextView label = (TextView) itemView.findViewById(R.id.picDescription);
			label.setText(images.get(i).getName());
		}

		// All four slide animations are loaded once here and reused for every swipe.
		slideInLeft = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
		slideOutLeft = AnimationUtils
				.loadAnimation(this, R.anim.push_left_out);
		slideInRight = AnimationUtils
				.loadAnimation(this, R.anim.push_right_in);
		slideOutRight = AnimationUtils.loadAnimation(this,
				R.anim.push_right_out);
	}

	/**
	 * The analytics pause here pairs with the resume in onResume, so each visible period is
	 * counted once.
	 */
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Builds a swipe from separate events. DOWN stores the start x, any MOVE marks the gesture as
	 * moved, and UP stores the end x. The decision is made only on UP.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			this.downX = (int) event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			moved = true;
			break;
		case MotionEvent.ACTION_UP:
			released = true;
			this.upX = (int) event.getX();
			break;
		}
		if (released)
		{
			// A swipe needs more than 30 pixels of travel and at least one MOVE. For example, with
			// down at 100 and up at 150, the difference is 50, so it counts as a right swipe and
			// shows the previous page. A tap with no MOVE flips nothing, whatever the distance.
			if ((this.upX - this.downX > 30) && moved) // 右滑动
			{
				this.flipper.setInAnimation(slideInRight);
				this.flipper.setOutAnimation(slideOutRight);
				this.flipper.showPrevious();

				// This steps back in step with showPrevious. From 0 it goes to -1, then adding 6
				// gives 5, the last position.
				currentIndex--;
				if (currentIndex < 0)
					currentIndex += positionResIds.length;

				this.positionView.setImageResource(this.positionResIds[currentIndex]);
			}
			else if ((downX - upX > 30) && moved) // 左滑动
			{
				this.flipper.setInAnimation(this.slideInLeft);
				this.flipper.setOutAnimation(slideOutLeft);
				this.flipper.showNext();

				// This steps forward in step with showNext. From 5 it goes to 6, then 6 % 6 gives
				// 0.
				currentIndex++;
				if (currentIndex >= positionResIds.length)
					currentIndex %= positionResIds.length;

				this.positionView.setImageResource(positionResIds[currentIndex]);
			}
			// State is reset after every release, even when no flip happened, so the next gesture
			// starts fresh.
			released = false;
			moved = false;
			downX = 0;
			upX = 0;
		}
		// Every touch is consumed, whether or not it becomes a swipe.
		return true;
	}
}
