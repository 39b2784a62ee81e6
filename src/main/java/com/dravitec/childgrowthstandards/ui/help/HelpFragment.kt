/*
 * Inflates the help layout and returns its root without keeping the binding or adding listeners,
 * so the screen is fixed content with no state to restore.
 */
package com.dravitec.childgrowthstandards.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dravitec.childgrowthstandards.databinding.FragmentHelpBinding

/**
 * Shows the help text of fragment_help.
 */
class HelpFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHelpBinding.inflate(inflater, container, false).root
}
