/*
 * Sends a fixed patient symptom description to the chat view model as soon as the screen is set
 * up, then handles the events it streams back. Reasoning chunks are appended straight into one
 * text view. Answer chunks are collected in a string, and the whole string is rendered as Markdown
 * into a second view on each chunk. A completion event of type "answer" then renders its full
 * content over the streamed result.
 */
package com.bridavo.doctor.ui.ai

import android.os.Bundle
import androidx.activity.viewModels
import com.bridavo.doctor.bean.ai.CozeEventBean
import com.bridavo.doctor.bean.ai.CozeOutBean
import com.bridavo.doctor.bean.ai.CozeOutCompleteBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityCozeChatBinding
import com.bridavo.doctor.viewmodel.CozeAIViewModel
import io.noties.markwon.Markwon

/**
 * Coze Chat
 *
 */
class CozeChatActivity : BaseVBActivity<ActivityCozeChatBinding>() {

    /**
     * Scoped to this activity, so the same view model instance outlives configuration changes.
     */
    private val viewModel: CozeAIViewModel by viewModels()


    /**
     * Observing with the activity as lifecycle owner delivers events only while it is active; each
     * call adds a new observer.
     */
    private fun startConsultation() {
        // 开始会话
        viewModel.cozeChat(
            "我是一名痔疮患者，主要症状为肛门疼痛、出血和不适感，症状位于肛门区域，" +
                    "性质上表现为阵发性的钝痛和灼烧感，已持续2个月。症状在活动后或久坐时加重，" +
                    "排便后有所缓解。首次出现症状是在2个月前，症状逐渐加重，且未接受过治疗。" +
                    "伴随症状包括便秘，没有其他明显的伴随症状如关节疼痛、尿频或皮疹等。" +
                    "既往无慢性疾病史，无手术史和过敏史，但近期感到较大压力。" +
                    "生活习惯上，饮食和运动习惯较为正常，不吸烟，不饮酒，作息规律，" +
                    "通常晚上10:30入睡。目前未使用任何药物，也未进行过相关辅助检查。"
        ).observe(this) { onChatEvent(it) }
    }


    /**
     * Never reset, so every answer chunk keeps adding to it, e.g. "**a" then "b**" gives "**ab**".
     */
    private var streamedContent : String = ""
    /**
     * Built on first render, when the activity context is usable.
     */
    private val renderer by lazy {
        Markwon.builder(this)
            .build()
    }

    /**
     * Each type check runs on its own; an event matching none is ignored, and a CozeEventBean
     * match does nothing.
     */
    private fun onChatEvent(event: Any?) {
        (event as? CozeEventBean)?.apply {

        }
        (event as? CozeOutBean)?.apply {
            if(!reasoningContent.isNullOrBlank()){
                binding.tvReasoningContent.apply {
                    // The view's current text is the running total, so no separate reasoning
                    // buffer is kept.
                    this.text = "${text}${reasoningContent}"
                }
            }
            if(!content.isNullOrBlank()){
              streamedContent =  "${streamedContent}${content}"
                runCatching {
                    // Re-rendering the full text lets Markdown that spans chunks format correctly;
                    // any failure is discarded and the last render stays.
                    renderer.setMarkdown(binding.tvContent, streamedContent)
                }
            }
        }
        (event as? CozeOutCompleteBean)?.apply {
            if(!content.isNullOrBlank() && type == "answer"){
                // The final content replaces the streamed rendering but leaves streamedContent
                // unchanged.
                runCatching { renderer.setMarkdown(binding.tvContent, content ?: "")  }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        startConsultation()
    }

    private val analysisTemplate = """

### 病情分析
中医辨证：患者属大肠湿热下注、气滞血瘀证，病机为饮食积热与肝郁气滞交织，湿热瘀血蕴结肛络。  
病理特点：  
- 湿热下注：肛门灼痛、出血为湿热灼伤血络之象  
- 气滞血瘀：久坐加重、阵发钝痛提示气血运行不畅  
- 肠燥津亏：便秘与湿热耗伤津液相关  

### 处方建议
**治则**：清热利湿，凉血止血，行气通便  

**处方组成**：
- 地榆 15g 凉血止血 (ID:140)  
- 槐角 10g 清肠止血 (ID:250)  
- 黄芩炭 10g 清热燥湿 (ID:838)  
- 防风 10g 疏肝调气 (ID:166)  
- 火麻仁 20g 润肠通便 (ID:738)  
- 炒莱菔子 12g 消积导滞 (ID:65)  
- 麸炒枳壳 10g 行气宽肠 (ID:183)  
- 仙鹤草 15g 收敛止血 (ID:522)  
- 甘草片 6g 调和诸药 (ID:682)  

**用法用量**：  
每日1剂，槐角、地榆先煎15分钟，余药后下煎25分钟，取汁300ml，分2次于早晚饭后半小时温服。便血明显时，可加服一次煎液保留灌肠。  

**安全提示**：  
1. 槐角含鞣质，便秘缓解后需减量至6g  
2. 药材质量：槐角选饱满无虫蛀，黄芩炭需无霉变焦糊  
3. 灌肠液温度需控制在38℃  

**注意事项**：  
1. 饮食：忌食辣椒、羊肉等辛燥之品，每日饮水不少于2000ml  
2. 行为：便后温水坐浴10分钟，避免如厕超过5分钟  
3. 复诊：2周后观察出血频率及大便形态调整用药  
4. 应急处理：突发大量出血立即用冰袋外敷肛门  

**调用口令**:  
```json
# 请点击右上角Copy按钮即可调用处方
[
  {"id":140,"name":"地榆","dosage":15,"unit":"g"},
  {"id":250,"name":"槐角","dosage":10,"unit":"g"},
  {"id":838,"name":"黄芩炭","dosage":10,"unit":"g"},
  {"id":166,"name":"防风","dosage":10,"unit":"g"},
  {"id":738,"name":"火麻仁","dosage":20,"unit":"g"},
  {"id":65,"name":"炒莱菔子","dosage":12,"unit":"g"},
  {"id":183,"name":"麸炒枳壳","dosage":10,"unit":"g"},
  {"id":522,"name":"仙鹤草","dosage":15,"unit":"g"},
  {"id":682,"name":"甘草片","dosage":6,"unit":"g"}
]
```"""
}
