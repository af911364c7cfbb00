/*
 * Runs a ten-question pinyin quiz. startRound resets the counters and starts a one-second tick;
 * next builds each question from four random keys with distinct pinyin and installs a fresh
 * WordAdapter whose taps go to choose, which scores at most once per question. After the tenth
 * answered question, next calls finishRound, which prepends a tab-separated line to the "records"
 * string in the "game" preferences, shows the record dialog and starts a new round. records parses
 * that string back for the dialog and the round count.
 */
package com.welvalio.alphabet.Activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.strings.StatusBarHelper
import app.strings.StringArrayLoader
import com.welvalio.alphabet.Adapter.JiluAdapter
import com.welvalio.alphabet.Adapter.OnItemClickListener
import com.welvalio.alphabet.Adapter.WordAdapter
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.ActivityGameBinding
import model.WordItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * The pinyin quiz (拼音小闯关): rounds of ten questions, each a literacy character (the keys of
 * StringArrayLoader) with four pinyin to choose from; a right answer scores 10 while a timer counts
 * the round's seconds. Each finished round is kept as a Record (when, score, seconds) and listed.
 */
class Game : AppCompatActivity() {
    /**
     * records() fills these with formatted strings such as "30 分" and "45 秒".
     */
    class Record(val date: Any, val score: Any, val time: Any)

    lateinit var binding: ActivityGameBinding
    /**
     * Counts the questions shown in this round, from 1 to QUESTIONS; 0 means none yet, which lets
     * next() skip the answered check for the first question.
     */
    var step = 0
    var score = 0
    var seconds = 0
    var answer = ""
    /**
     * Gates both next(), so the quiz cannot move on unanswered, and choose(), so each question
     * takes one answer.
     */
    var answered = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself each second until it is removed; startRound, finishRound and onDestroy remove
     * it.
     */
    private val tick = object : Runnable {
        override fun run() {
            seconds++
            binding.timerText.text = "用时 ${seconds} 秒"
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBarColor(this, R.color.h)
        binding.closeButton.setOnClickListener { finish() }
        binding.settingsButton.setOnClickListener { showRecords() }
        binding.nextButton.setOnClickListener { next() }
        binding.soundButton.visibility = View.GONE
        binding.optionList.layoutManager = GridLayoutManager(this, 2)
        binding.hintText.text = "选出正确的拼音"
        startRound()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(tick)
    }

    fun startRound() {
        step = 0
        score = 0
        seconds = 0
        binding.scoreText.text = "得分 0"
        binding.timerText.text = "用时 0 秒"
        // Removing before posting keeps a single tick chain when a round restarts.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000)
        next()
    }

    /** The next question once this one is answered; after the last one the round ends. */
    fun next() {
        // For example, at step 3 with answered false, tapping next does nothing.
        if (step > 0 && !answered) return
        // The round ends only on the tap after the tenth question has been answered.
        if (step == QUESTIONS) {
            finishRound()
            return
        }
        step++
        val items = mutableListOf<Array<String>>()
        // Each key is three digits, the first 0–4, the second 0–7 and the third 0–9, e.g. "372".
        // An item whose pinyin matches one already taken is dropped, so the loop repeats until
        // four distinct options are found.
        while (items.size < 4) {
            val item = StringArrayLoader.getStringArray(this, "${Random.nextInt(5)}${Random.nextInt(8)}${Random.nextInt(10)}")
            if (items.none { it[1] == item[1] }) items.add(item)
        }
        // The first item is the question; the options are shuffled below, so its pinyin can land
        // in any cell.
        answer = items[0][1]
        answered = false
        binding.questionText.text = items[0][0]
        binding.answerText.text = ""
        binding.feedbackText.text = ""
        binding.stepText.text = "第 $step / $QUESTIONS 题"
        val options = items.map { WordItem(it[1]) }.shuffled().toMutableList()
        val adapter = WordAdapter()
        adapter.setNewInstance(options)
        // The listener captures options, so position indexes the same shuffled list the adapter
        // shows.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) = choose(options[position].name)
        })
        binding.optionList.adapter = adapter
    }

    fun choose(pinyin: String) {
        if (answered) return
        answered = true
        binding.answerText.text = pinyin
        if (pinyin == answer) {
            // Ten questions at 10 each keep a round's score between 0 and 100.
            score += 10
            binding.feedbackText.text = "答对了！"
        } else {
            binding.feedbackText.text = "答错了，正确答案是 $answer"
        }
        binding.scoreText.text = "得分 $score"
    }

    fun finishRound() {
        handler.removeCallbacks(tick)
        // Month-day hour:minute, without the year.
        val date = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date())
        val kept = getSharedPreferences("game", MODE_PRIVATE).getString("records", "")!!
        // Prepending the "date\tscore\tseconds" line keeps the newest round first; the stored
        // string grows with every round.
        getSharedPreferences("game", MODE_PRIVATE).edit()
            .putString("records", "$date\t$score\t$seconds\n$kept").apply()
        // The new round starts right away, so its timer runs while the dialog is open.
        showRecords()
        startRound()
    }

    /** The kept rounds, newest first. */
    fun records(): List<Record> =
        getSharedPreferences("game", MODE_PRIVATE).getString("records", "")!!.lines()
            .filter { it.isNotEmpty() }
            .map { it.split("\t").let { f -> Record(f[0], "${f[1]} 分", "${f[2]} 秒") } }

    fun showRecords() {
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = JiluAdapter().apply { setNewInstance(records().toMutableList()) }
        // The count equals the number of non-empty record lines.
        binding.countText.text = "已闯关 ${records().size} 次"
        AlertDialog.Builder(this).setTitle("闯关记录").setView(list).setPositiveButton("好", null).show()
    }

    companion object {
        /**
         * Sets both the round length and the "第 n / 10 题" label.
         */
        const val QUESTIONS = 10
    }
}
