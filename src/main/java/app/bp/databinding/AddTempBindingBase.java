/*
 * Abstract base for the add-temperature binding. Its constructor takes every view the layout
 * exposes, in a fixed order that AddTempBinding matches by position, and forwards the shared
 * binding state to ViewDataBinding. Only three of those views become public final fields: the
 * banner ad container, the toolbar and the ad loading text. The number pickers, seek bars, date
 * and time fields and the rest are accepted and then dropped.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.shawnlin.numberpicker.NumberPicker;
import com.xw.repo.BubbleSeekBar;

public abstract class AddTempBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final FrameLayout bannerAdLayout;
    /**
     * Typed as plain View, because the subclass passes slot 1 with only a View cast; callers need
     * their own cast before using toolbar methods.
     */
    public final View toolbarView;
    public final TextView bannerLoadingText;

    /**
     * Fifty-four view parameters follow _localFieldCount. Their order is the contract with the
     * subclass's list of casts, so inserting, removing or reordering one means changing both lists
     * together.
     */
    public AddTempBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText addEntryEtName
        , BubbleSeekBar addTempBubbleSeekCel
        , BubbleSeekBar addTempBubbleSeekFah
        , BubbleSeekBar addTempBubbleSeekPulse
        , RelativeLayout addTempButtonLayout
        , CardView addTempCardAddData
        , CardView addTempCardCelImage
        , CardView addTempCardDate
        , CardView addTempCardFahImage
        , CardView addTempCardPulseImage
        , CardView addTempCardTempStatus
        , CardView addTempCardTime
        , ImageView addTempImgCel
        , ImageView addTempImgDate
        , ImageView addTempImgFah
        , ImageView addTempImgPulse
        , ImageView addTempImgTime
        , TextView addTempLblCel
        , TextView addTempLblFah
        , TextView addTempLblFeverStatus
        , TextView addTempLblPulse
        , TextView addTempLblTempData
        , NumberPicker addTempNpCelsius
        , NumberPicker addTempNpFahrenheit
        , NumberPicker addTempNpPulse
        , RelativeLayout addTempRelAddEntry
        , RelativeLayout addTempRelCalEntry
        , RelativeLayout addTempRelDate
        , RelativeLayout addTempRelDateTime
        , RelativeLayout addTempRelFeverStatus
        , RelativeLayout addTempRelInput
        , RelativeLayout addTempRelLblCel
        , RelativeLayout addTempRelLblFah
        , RelativeLayout addTempRelLblPulse
        , RelativeLayout addTempRelNp
        , RelativeLayout addTempRelNpCel
        , RelativeLayout addTempRelNpFah
        , RelativeLayout addTempRelNpPulse
        , RelativeLayout addTempRelOpenCal
        , RelativeLayout addTempRelTempStatus
        , RelativeLayout addTempRelTime
        , TextView addTempTxtDate
        , TextView addTempTxtFeverStatus
        , TextView addTempTxtTime
        , FrameLayout bannerAdLayout1
        , LinearLayout linearLayout
        , ImageView simulatorImgAddEntry
        , ImageView simulatorImgCalEntry
        , ImageView simulatorImgOpenCal
        , TextView simulatorLblAddEntry
        , TextView simulatorLblCalEntry
        , TextView simulatorLblOpenCal
        , View toolbar
        , TextView tvBannerAdloading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAdLayout = bannerAdLayout1;
        this.toolbarView = toolbar;
        this.bannerLoadingText = tvBannerAdloading;
    }
}
