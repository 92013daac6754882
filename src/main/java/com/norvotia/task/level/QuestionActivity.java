/*
 * Runs one lesson's questions in order. Each tap checks the answer, tells the result in a toast,
 * stores it through updatePassed and moves on. index is the only progress kept: showQuestion
 * rebuilds the answers for questions[index], and after the last answer the activity shows an
 * interstitial and finishes.
 */
package com.norvotia.task.level;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvotia.task.level.common.AnswerItem;
import com.norvotia.task.level.database.DatabaseIO;
import com.norvotia.task.level.database.KEYConstants;
import com.norvotia.task.level.parent.ADSActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The questions of one lesson, one at a time; each answer is checked and stored as passed or not.
 */
public class QuestionActivity extends ADSActivity implements KEYConstants, AdapterView.OnItemClickListener {
    private int level;
    private int sublevel;
    /**
     * Position in questions of the question on screen; onItemClick advances it after each answer.
     */
    private int index;
    private ArrayList<JSONObject> questions;
    /**
     * The adapter's backing list, refilled in place by showQuestion so that the same adapter shows
     * each question.
     */
    private final ArrayList<AnswerItem> answers = new ArrayList<>();
    private ArrayAdapter<AnswerItem> answerAdapter;
    private TextView question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        level = getIntent().getIntExtra(KEY_ID, 1);
        sublevel = getIntent().getIntExtra(KEY_SID, 1);
        questions = DatabaseIO.database(this).getQuestions(level, sublevel);
        question = findViewById(R.id.question);
        // simple_list_item_1 is a lone TextView, so the row from super.getView is cast and given
        // the answer's title.
        answerAdapter = new ArrayAdapter<AnswerItem>(this, android.R.layout.simple_list_item_1, answers) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                TextView text = (TextView) super.getView(position, view, parent);
                text.setText(getItem(position).getTitle());
                return text;
            }
        };
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(answerAdapter);
        listView.setOnItemClickListener(this);
        // Must follow the adapter's creation, since showQuestion calls notifyDataSetChanged on it.
        showQuestion();
        loadADS(this);
        facebookBanner(this, findViewById(R.id.adsView));
    }

    private void showQuestion() {
        JSONObject current = questions.get(index);
        question.setText(current.optString(KEY_QUESTION));
        answers.clear();
        JSONArray titles = current.optJSONArray(KEY_ANSWERS);
        for (int i = 0; i < titles.length(); i++)
            answers.add(new AnswerItem(current.optInt(KEY_QNUMBER), titles.optString(i), current.optString(KEY_CORRECT)));
        answerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnswerItem answer = answers.get(position);
        for (AnswerItem item : answers)
            item.setChecked(item == answer);
        boolean right = answer.compareValue();
        Toast.makeText(this, right ? R.string.answer_right : R.string.answer_wrong, Toast.LENGTH_SHORT).show();
        // Writes this question's result even when it is false, so a question passed before can be
        // stored as not passed.
        DatabaseIO.database(this).updatePassed(level, sublevel, answer.getQnumber(), right);
        // Example: with 3 questions, the first two taps move index to 1 and 2. The third makes it
        // 3, equal to the size, so the lesson ends.
        if (++index < questions.size()) {
            showQuestion();
        } else {
            showFacebookInterstitialAd();
            finish();
        }
    }
}
