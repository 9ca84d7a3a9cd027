/*
 * Stateless factories for SmartRefreshLayout defaults: each call builds a new classic header or
 * footer on the given context and ignores the layout argument.
 */
package com.lorvaria.cleaner.application

import android.content.Context

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

/**
 * @Desc: 全局默认的下拉刷新头部
 */
object CleanerRefreshHeaderCreator : DefaultRefreshHeaderCreator {
    /**
     * A fresh view per call, since one view can't have two parents across layouts.
     */
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader = ClassicsHeader(context)
}

/**
 * @Desc: 全局默认的上拉加载底部
 */
object CleanerRefreshFooterCreator : DefaultRefreshFooterCreator {
    /**
     * Same pattern for the footer.
     */
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter = ClassicsFooter(context)
}
