/*
 * Shows one page per question, each holding the question text and a list of answers driven by its
 * own VoteAnswerAdapter, stored in adapters at the same index as the page. Setting items replaces
 * the questions and adds any adapters still needed. Each adapter's click callback carries its page
 * index into onVoteClicked, which marks the choice and copies the selected flags back into that
 * Question's answers, so reading items returns the user's choices. Pages can only be instantiated
 * after items has created an adapter for each position.
 */
package me.brilalia.vote.vote

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import me.brilalia.databinding.PageVoteBinding
import me.brilalia.usecases.models.Answer
import me.brilalia.usecases.models.Question

class VotePagerAdapter(private val context: Context, private val pages: MutableList<Question>) : PagerAdapter() {

    private val adapters: MutableList<VoteAnswerAdapter> = mutableListOf()

    /**
     * instantiateItem returns the root view as the page key, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun getCount() = pages.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = PageVoteBinding.inflate(LayoutInflater.from(context))
        binding.questionTextView.text = pages[position].name
        binding.answersList.layoutManager = LinearLayoutManager(context)
        binding.answersList.adapter = adapters[position]
        // The adapter is given the Question's own answer list each time the page is built.
        adapters[position].setItems(pages[position].answers)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The key here is the root view returned by instantiateItem.
        container.removeView(view as View)
    }

    var items: List<Question>
        get() = pages
        set(items) {
            pages.clear()
            pages.addAll(items)
            // Only indices beyond the existing adapters get new ones. For example, with 2 adapters
            // and 3 pages, one adapter is added for index 2. Each lambda captures its own index.
            for (index in adapters.size until pages.size) {
                adapters.add(VoteAnswerAdapter { onVoteClicked(it, index) })
            }

            notifyDataSetChanged()
        }

    private fun onVoteClicked(item: Answer, position: Int) {
        adapters[position].setSelected(item)
        // Copies flags by position, so the adapter's items must keep the same order as the
        // question's answers.
        repeat(pages[position].answers.size) {
            pages[position].answers[it].selected = adapters[position].getItem(it).selected
        }
        adapters[position].notifyDataSetChanged()
    }
}
