/*
 * Holds one page of activities as the server sends it: the paging counts in PageBean and the
 * activities themselves in RowsBean. The classes have only getters and setters and no logic.
 * Fields left unset keep Java's defaults, so a page that was never filled has zero counts and null
 * rows.
 */
package com.syranex.oilv1.bean;

import java.util.List;

/**
 * A page of the ongoing activities.
 */
public class Activity {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {

        private int pageOn;
        private int total;
        private int totalPage;
        /**
         * Null until set, which is not the same as an empty list.
         */
        private List<RowsBean> rows;

        public int getPageOn() {
            return pageOn;
        }

        public void setPageOn(int pageOn) {
            this.pageOn = pageOn;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One activity; status 1 is under way.
         */
        public static class RowsBean {

            /**
             * An unset status stays 0, which is not the under-way value 1.
             */
            private int id;
            private String title;
            private String appUrl;
            private int status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAppUrl() {
                return appUrl;
            }

            public void setAppUrl(String appUrl) {
                this.appUrl = appUrl;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
