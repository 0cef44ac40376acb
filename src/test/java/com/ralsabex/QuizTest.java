/*
 * Robolectric tests that drive the quiz flow end to end against the local web service that
 * AppTestSupport starts. openQuizList logs in through RewardTest.logInAsha and builds the quiz
 * list activity into the list field. attempt taps a row's Attempt button and returns the intent it
 * starts, and play builds the quiz from that intent and answers it. Scores are then checked both
 * on the result screen and in the "points" rows the web service stored, which quizPoints looks up.
 * openQuizList must run before attempt, since attempt reads list.
 */
package com.ralsabex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsabex.Activity.Quiz;
import com.ralsabex.Activity.ViewQuiz;
import com.ralsabex.Fragment.RewardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static com.ralsabex.AppTestSupport.settle;
import static com.ralsabex.AppTestSupport.visibleText;
import static com.ralsabex.AppTestSupport.waitFor;
import static com.ralsabex.AppTestSupport.webService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quiz list and a quiz: scoring, the score screen, the points sent and sharing the score. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Set by openQuizList and read by attempt, so each test opens the list before attempting a
     * quiz.
     */
    private ViewQuiz list;

    @Before
    public void setUp() {
        // A fresh web service for each test, whose stored rows are what quizPoints reads.
        AppTestSupport.startWebService();
    }

    @Test
    public void theRewardScreenOpensTheCachedQuizzesAndAttemptOpensAQuiz() {
        openQuizList();
        String rows = visibleText(list.findViewById(R.id.rv_Quiz));
        assertTrue(rows, rows.contains("Safe payments") && rows.contains("Digital India basics"));
        Intent quiz = attempt("Safe payments");
        assertEquals(Quiz.class.getName(), quiz.getComponent().getClassName());
        // The "Safe payments" row carries quiz ID 2, the same ID later used to find its stored
        // points.
        assertEquals("2", quiz.getStringExtra("QuizID"));
    }

    @Test
    public void aQuizOfTwoRightAnswersEarnsTheCertificateSendsItsPointsAndSharesTheScore() {
        openQuizList();
        Quiz quiz = play(attempt("Safe payments"), "No", "Your UPI ID");
        View certificate = quiz.findViewById(R.id.rl2);
        assertTrue(certificate.isShown());
        assertTrue(visibleText(certificate).contains("Asha Verma\nSafe payments"));
        // The points reach the web service asynchronously, so the test polls the stored rows
        // before comparing.
        waitFor(() -> quizPoints("2") != null);
        // Two questions, both right at 20 each, give 40, the full score.
        assertEquals("40", quizPoints("2"));

        // The first share tap only reveals the second share control; the second tap starts a
        // chooser whose wrapped send intent carries the screenshot's content URI.
        quiz.findViewById(R.id.share).performClick();
        assertTrue(quiz.findViewById(R.id.shares).isShown());
        quiz.findViewById(R.id.shares).performClick();
        Intent chooser = shadowOf(quiz).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.ralsabex.provider/external_files/screenshot.jpg", String.valueOf(picture));
        // Sharing leaves the certificate on screen.
        assertTrue(quiz.findViewById(R.id.rl2).isShown());
    }

    @Test
    public void aWrongAnswerScoresNothingAndTheScoreEarnsItsPicture() {
        openQuizList();
        Quiz quiz = play(attempt("Safe payments"), "Yes", "Your UPI ID");
        // One right answer out of two gives 20 out of 40, and this partial score shows the
        // try-again message.
        assertTrue(visibleText(quiz.findViewById(R.id.rl)).contains("20/40\nAsha Verma\nSatisfactory try again !"));
        waitFor(() -> quizPoints("2") != null);
        assertEquals("20", quizPoints("2"));
        settle(300);

        // Three wrong answers on quiz 1 score 0 out of 30, so each question there counts 10, and a
        // zero score gets its own message.
        quiz = play(attempt("Digital India basics"), "Universal Pay India", "10", "EPFO");
        assertTrue(visibleText(quiz.findViewById(R.id.rl)).contains("0/30\nAsha Verma\nSorry better luck next time !"));
        waitFor(() -> quizPoints("1") != null);
        assertEquals("0", quizPoints("1"));
    }

    // ---- helpers

    /** Logs Asha in, opens the reward screen from the shortcut panel and its quiz card. */
    private void openQuizList() {
        MainActivity main = RewardTest.logInAsha();
        // The panel is clicked open only when hidden, so a panel that is already open is left as
        // it is.
        if (!main.findViewById(R.id.ll_button).isShown()) {
            main.findViewById(R.id.quick_search).performClick();
        }
        main.findViewById(R.id.tv_quiz).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RewardFragment);
        // The quiz card starts the list activity; the test takes that intent and builds the
        // activity itself.
        main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.cd_quiz).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        list = Robolectric.buildActivity(ViewQuiz.class, next).setup().get();
    }

    /** Taps Attempt on the quiz with this title and returns the intent it starts. */
    private Intent attempt(String title) {
        RecyclerView rv = list.findViewById(R.id.rv_Quiz);
        // Only rows attached to the RecyclerView are searched, so a title scrolled off screen ends
        // in the AssertionError below.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.name)).getText().toString().equals(title)) {
                row.findViewById(R.id.Attempt).performClick();
                return shadowOf(list).getNextStartedActivity();
            }
        }
        throw new AssertionError("no quiz " + title);
    }

    /** Starts the quiz, picks these answers one question at a time and taps Next after each. */
    private Quiz play(Intent intent, String... answers) {
        Quiz quiz = Robolectric.buildActivity(Quiz.class, intent).setup().get();
        for (String answer : answers) {
            // Questions arrive from the web service, so each step waits until the question layout
            // shows and one of the four choices has exactly this text.
            waitFor(() -> quiz.findViewById(R.id.ll).isShown() && choice(quiz, answer) != null);
            choice(quiz, answer).performClick();
            quiz.findViewById(R.id.next).performClick();
        }
        settle(100);
        // After the last Next the result layout must be showing; otherwise the answers did not
        // cover the whole quiz.
        assertTrue(quiz.findViewById(R.id.ll2).isShown());
        return quiz;
    }

    private static RadioButton choice(Quiz quiz, String answer) {
        // Compares the exact text of the four choice buttons; the null returned when none matches
        // keeps waitFor polling.
        for (int id : new int[]{R.id.a1, R.id.a2, R.id.a3, R.id.a4}) {
            RadioButton b = quiz.findViewById(id);
            if (b.getText().toString().equals(answer)) {
                return b;
            }
        }
        return null;
    }

    /** The points the web service stored for Asha's quiz, or null. */
    private static String quizPoints(String quizId) {
        List<Map<String, String>> rows = webService().rows("points");
        for (Map<String, String> r : rows) {
            // Only rows of user 2 with source Quiz and this quiz ID count, and the first match
            // wins.
            if ("2".equals(r.get("UserID")) && "Quiz".equals(r.get("Source")) && quizId.equals(r.get("RefID"))) {
                return r.get("Points");
            }
        }
        return null;
    }
}
