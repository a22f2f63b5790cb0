package com.fensazo.weatherforecast.ui

import androidx.fragment.app.Fragment
import com.bzd.tq.lx.R

/**
 * A blank page (fragment_empty), the fragment that EmptyFragmentBinding binds.
 */
class EmptyFragment : Fragment(R.layout.fragment_empty)
