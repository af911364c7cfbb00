/*
 * Holds the appearance and behaviour settings for a one-key login page: texts, colors, sizes,
 * margins, animation resource names, protocol links, checkbox flags and a delegate with its id.
 * Callers set the mutable properties, some through chained setters that return the same instance,
 * and readers then take values from the matching Lazy properties. Each Lazy property copies its
 * source on first access and keeps that value. So every setting must be in place before its Lazy
 * counterpart is first read, because later writes to the var are not seen through it.
 */
package account.data

import android.graphics.Color
import android.view.Gravity

class LoginPageConfig {

    /**
     * Sets both text colors in one call and returns this so setters can be chained, e.g.
     * config.setTextColors(a, b).setTitleText(t).
     */
    fun setTextColors(textColor: Int, textErrorColor: Int): LoginPageConfig {
        this.textColor = textColor
        this.textErrorColor = textErrorColor
        return this
    }

    var protocolPrefixSymbol:String="《"
    var protocolSuffixSymbol:String="》"
    var protocolOneName:String=""
    var protocolOneUrl:String=""
    /**
     * Stores the first protocol's display name and link, which both default to empty strings; the
     * Lazy copies keep whatever is here when they are first read.
     */
    fun setProtocolOne(name:String,uri:String):LoginPageConfig{
        protocolOneName=name
        protocolOneUrl=uri
        return this
    }

    var protocolTwoName:String=""
    var protocolTwoUrl:String=""
    fun setProtocolTwo(name: String,uri:String):LoginPageConfig{
        protocolTwoName=name
        protocolTwoUrl=uri
        return this
    }

    //文字颜色
    var textColor:Int=Color.BLACK
    //协议提示文字颜色
    var textErrorColor:Int=Color.RED
    /**
     *  字体大小
     */
    var titleSize:Int=250

    var delegateId:Int=0
    var delegate:LoginPageDelegate?=null
    /**
     * Unlike the other setters it returns Unit, so it cannot sit inside a chain; call it before
     * delegateIdLazy or delegateLazy is read, or they keep 0 and null.
     */
    fun setDelegate(id:Int,delegate: LoginPageDelegate){
        delegateId=id
        this.delegate=delegate
    }
    /**
     * 相关布局
     */
    var logoWidth:Int = -1
    var logoHeight:Int = -1

    var titleText = "本机号码一键登录"
    fun setTitleText(text: String):LoginPageConfig{
        this.titleText=text
        return this
    }
    /**
     * 控制标题栏距离上面的距离 默认为 20dp
     */
    var titleMarginTop = 20
    //标题栏颜色
    var navTitleColor = Color.WHITE

    /**
     * logo控件距离顶部距离
     */
    var logoTop = 138

    // logo 边距取宽高的三分之一
    var logoMarginX = (logoWidth/3f).toInt()

    /**
     * Computed once at construction from logoHeight's default of -1: -1/3f is about -0.33 and
     * toInt truncates toward zero, giving 0. Changing logoHeight afterwards does not recompute it,
     * and the same holds for logoMarginX with logoWidth.
     */
    var logoMarginY = (logoHeight/3f).toInt()
    /**
     * 控制文字距上方的距离
     */
    var checkboxMarginTop = 20

    var paddingLeft = 0
    var paddingRight = 0
    /**
     * 一键登录按钮布局相关
     */
    var buttonTop = 393

    var buttonHeight = 44

    var buttonAlpha = 255

    var buttonResName = "bgas_login_btn_one_key"

     var bottomTextColor = Color.BLACK
    /**
     * 二次弹窗样式
     */
    //入场动画
    var inActivityAnim = "bgas_authsdk_in_activity_anim"
    //出场动画
    var outActivityAnim = "bgas_authsdk_out_activity_anim"

    var inDialogAnim = "bgas_authsdk_in_activity_anim"

    var outDialogAnim = "bgas_authsdk_out_activity_anim"

    /**
     * by lazy runs the block once, on first access, under the default synchronized mode and caches
     * the result, which fixes titleText as it was at that moment.
     */
    val titleTextLazy by lazy { titleText }
    val navTitleColorLazy by lazy { navTitleColor }
    val titleSizeLazy by lazy { titleSize }

    val buttonHeightLazy by lazy { buttonHeight }

    val logoTopLazy by lazy { logoTop }

    val buttonAlphaLazy by lazy { buttonAlpha }

    val buttonTopLazy by lazy { buttonTop }

    val buttonResNameLazy by lazy { buttonResName }

    val protocolOneNameLazy by lazy { protocolOneName }
    val protocolOneUrlLazy by lazy { protocolOneUrl }
    val protocolTwoNameLazy by lazy { protocolTwoName }
    val protocolTwoUrlLazy by lazy { protocolTwoUrl }


    val textColorLazy by lazy{ textColor }
    val textErrorColorLazy by lazy { textErrorColor }

    var agreeChecked:Boolean=false
    val agreeCheckedLazy by lazy { agreeChecked }

    var privacyCheckEnabled:Boolean=false
    val privacyCheckEnabledLazy by lazy { privacyCheckEnabled }


    /**
     * 二次弹窗样式
     */
    //入场动画
    val inActivityAnimLazy by lazy { inActivityAnim }
    //出场动画
    val outActivityAnimLazy by lazy { outActivityAnim }

    val inDialogAnimLazy by lazy { inDialogAnim }

    val outDialogAnimLazy by lazy { outDialogAnim }

    var loadingVisible:Boolean=false
    val loadingVisibleLazy by lazy { loadingVisible }


    var outsideTouchCancelable:Boolean=true
    /**
     * Snapshots outsideTouchCancelable, which defaults to true.
     */
    val statusBarEnabledLazy by lazy { outsideTouchCancelable }

    var backPressEnabled:Boolean=true
    val backPressEnabledLazy by lazy { backPressEnabled }

    val paddingLeftLazy by lazy { paddingLeft }
    val paddingRightLazy by lazy { paddingRight }
    val titleMarginTopLazy by lazy { titleMarginTop }
    val checkboxMarginTopLazy by lazy { checkboxMarginTop }
    val bottomTextColorLazy by lazy { bottomTextColor }
    val protocolPrefixSymbolLazy by lazy { protocolPrefixSymbol }
    val protocolSuffixSymbolLazy by lazy { protocolSuffixSymbol }

    var maxLines=7

    var textSelectedColor:Int=Color.GREEN
    var textSizeSmall:Int=12
    var borderColor:Int=Color.GRAY
    var logoSize:Int=40
    var dialogGravity:Int=Gravity.CENTER
    var subtitleSize:Int=30
    var cornerRadius:Int=40
    var agreeText="同意并继续"
    /**
     * Copies buttonResName's value at construction, so it starts as the same resource name but
     * does not follow later changes to buttonResName.
     */
    var buttonLabel=buttonResName
    var statusColor:Int=-1
    val textSizeSmallLazy by lazy { textSizeSmall }
    val textSelectedColorLazy by lazy { textSelectedColor }
    val borderColorLazy by lazy { borderColor }
    val logoSizeLazy by lazy { logoSize }
    val dialogGravityLazy by lazy { dialogGravity }
    val subtitleSizeLazy by lazy { subtitleSize }
    val cornerRadiusLazy by lazy { cornerRadius }
    val agreeTextLazy by lazy { agreeText }
    val buttonLabelLazy by lazy { buttonLabel }
    val statusColorLazy by lazy { statusColor }
    var popupAnimName="bgas_authsdk_in_activity_anim"
    val popupAnimNameLazy by lazy { popupAnimName }
    var dialogShown=true
    val dialogShownLazy by lazy { dialogShown }
    var navBarVisible=true
    val navBarVisibleLazy by lazy { navBarVisible }
    var autoCheckEnabled=true
    val autoCheckEnabledLazy by lazy { autoCheckEnabled }

    var gravity=Gravity.CENTER
    val gravityLazy by lazy { gravity }
    var placeholderColor=-1
    val placeholderColorLazy by lazy { placeholderColor }
    var titleBarColor=Color.RED
    val titleBarColorLazy by lazy { titleBarColor }
    var checkboxColor=Color.RED
    val checkboxColorLazy by lazy { checkboxColor }
    var dialogTitleColor=Color.RED
    val dialogTitleColorLazy by lazy { dialogTitleColor }
    var dialogBgColor=Color.RED
    val dialogBgColorLazy by lazy { dialogBgColor }

    val logoMarginXLazy by lazy { logoMarginX }
    val logoMarginYLazy by lazy { logoMarginY }
    /**
     * Declared before margins, yet it works once construction has finished because the block runs
     * only on first access. It caches the same IntArray, so element edits show through but
     * reassigning margins does not.
     */
    val marginsLazy by lazy{ margins }
    val paddingTopLazy by lazy{ paddingTop }
    val protocolTextColorLazy by lazy{ protocolTextColor }
    var margins= intArrayOf(10,10,10,10)
    var paddingTop=15
    var protocolTextColor=Color.BLACK

    val delegateIdLazy by lazy { delegateId }
    /**
     * Stays null for good if first read before setDelegate was called.
     */
    val delegateLazy by lazy { delegate }


}
