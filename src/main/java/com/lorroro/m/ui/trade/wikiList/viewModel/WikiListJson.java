/*
 * Holds two fixed JSON documents as string constants, both shaped like album-list responses.
 * userAlbumsJson groups albums under a user object, and recommendJson gives a flat album list plus
 * a category list. Every album entry in both uses the same album_info keys, and several album ids
 * appear in both documents, so the two can be cross-checked. There are no methods: callers read
 * the constants and parse them themselves, and since nothing is shared or changed, the order of
 * reads does not matter.
 */
package com.lorroro.m.ui.trade.wikiList.viewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Declared final with only static fields, so it cannot be subclassed and keeps no state; the
 * implicit constructor would only create an empty instance. Both fields are compile-time
 * constants: javac folds each chain of + literals into one string and copies it into every class
 * that reads it, so an edit here takes effect in those classes only after they are recompiled too.
 * The literals contain Chinese text and emoji, so the source must be compiled as UTF-8 or they
 * will be garbled.
 */
public final class WikiListJson {

    /**
     * Two list entries, each holding a user_info object and an album_list of three albums, for six
     * albums in total. Both entries carry the same user_info (uid 1582647, is_follow_new 0). By
     * contrast, album_info.uid is 7323022 for the first three albums and 11941 for the last three,
     * so a parser must not expect the two uids to match. Types are mixed: user_info.uid and
     * joiner_num are JSON numbers, but album_info.uid, status, wiki_count and quality are strings,
     * so wiki_count "2" needs a string-to-int step before any arithmetic. The last three albums
     * have an empty cover_img_url, which display code has to handle.
     */
    public static final @NotNull String userAlbumsJson = "{\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"user_info\": {\n" +
            "                \"uid\": 1582647,\n" +
            "                \"nick\": \"test的打快\",\n" +
            "                \"avatar\": \"https://img.example/Pic-imageShow/sq_270/0004hn00?iv=1&v=2\",\n" +
            "                \"small_avatar\": \"https://img.example/Pic-imageShow/sq_270/0004hn00?iv=1&v=2\",\n" +
            "                \"recommendation\": \"会买会用又热爱生活的人，总是能淘到最好的东西\",\n" +
            "                \"is_follow_new\": 0\n" +
            "            },\n" +
            "            \"album_list\": [\n" +
            "                {\n" +
            "                    \"type\": 12,\n" +
            "                    \"album_info\": {\n" +
            "                        \"album_id\": \"000002d12004cyha\",\n" +
            "                        \"title\": \"标题dgad\",\n" +
            "                        \"desc\": \"干活的；秦皇岛切换到；前后端；前后端\",\n" +
            "                        \"uid\": \"7323022\",\n" +
            "                        \"status\": \"1\",\n" +
            "                        \"wiki_count\": \"2\",\n" +
            "                        \"joiner_num\": 0,\n" +
            "                        \"cover_img_url\": \"https://img.alicdn.com/imgextra/i4/419602243/O1CN01JpbSz51SRL3GZICbx_!!419602243-0-lubanu-s.jpg\",\n" +
            "                        \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMmQxMjAwNGN5aGEifQ%3D%3D\",\n" +
            "                        \"quality\": \"4\"\n" +
            "                    },\n" +
            "                    \"statSign\": \"\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"type\": 12,\n" +
            "                    \"album_info\": {\n" +
            "                        \"album_id\": \"000002c12004cyha\",\n" +
            "                        \"title\": \"标题\",\n" +
            "                        \"desc\": \"好的；阿达\",\n" +
            "                        \"uid\": \"7323022\",\n" +
            "                        \"status\": \"1\",\n" +
            "                        \"wiki_count\": \"1\",\n" +
            "                        \"joiner_num\": 0,\n" +
            "                        \"cover_img_url\": \"https://img.example/Biz-imageShow/o_nphone/7ce/0b55720e30fk09X00rgr840?iv=1&sw=567&w=750&h=828.40236686391\",\n" +
            "                        \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMmMxMjAwNGN5aGEifQ%3D%3D\",\n" +
            "                        \"quality\": \"3\"\n" +
            "                    },\n" +
            "                    \"statSign\": \"\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"type\": 12,\n" +
            "                    \"album_info\": {\n" +
            "                        \"album_id\": \"000002b12004cyha\",\n" +
            "                        \"title\": \"标题\",\n" +
            "                        \"desc\": \"大的\",\n" +
            "                        \"uid\": \"7323022\",\n" +
            "                        \"status\": \"1\",\n" +
            "                        \"wiki_count\": \"1\",\n" +
            "                        \"joiner_num\": 0,\n" +
            "                        \"cover_img_url\": \"https://img.alicdn.com/imgextra/i4/419602243/O1CN01JpbSz51SRL3GZICbx_!!419602243-0-lubanu-s.jpg\",\n" +
            "                        \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMmIxMjAwNGN5aGEifQ%3D%3D\",\n" +
            "                        \"quality\": \"3\"\n" +
            "                    },\n" +
            "                    \"statSign\": \"\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"user_info\": {\n" +
            "                \"uid\": 1582647,\n" +
            "                \"nick\": \"test的打快\",\n" +
            "                \"avatar\": \"https://img.example/Pic-imageShow/sq_270/0004hn00?iv=1&v=2\",\n" +
            "                \"small_avatar\": \"https://img.example/Pic-imageShow/sq_270/0004hn00?iv=1&v=2\",\n" +
            "                \"recommendation\": \"会买会用又热爱生活的人，总是能淘到最好的东西\",\n" +
            "                \"is_follow_new\": 0\n" +
            "            },\n" +
            "            \"album_list\": [\n" +
            "                {\n" +
            "                    \"type\": 12,\n" +
            "                    \"album_info\": {\n" +
            "                        \"album_id\": \"000001b12000097p\",\n" +
            "                        \"title\": \"新年好物3\",\n" +
            "                        \"desc\": \"买回家过年\",\n" +
            "                        \"uid\": \"11941\",\n" +
            "                        \"status\": \"1\",\n" +
            "                        \"wiki_count\": \"0\",\n" +
            "                        \"joiner_num\": 0,\n" +
            "                        \"cover_img_url\": \"\",\n" +
            "                        \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMWIxMjAwMDA5N3AifQ%3D%3D\",\n" +
            "                        \"quality\": \"4\"\n" +
            "                    },\n" +
            "                    \"statSign\": \"\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"type\": 12,\n" +
            "                    \"album_info\": {\n" +
            "                        \"album_id\": \"000001a12000097p\",\n" +
            "                        \"title\": \"新年好物2\",\n" +
            "                        \"desc\": \"买回家过年\",\n" +
            "                        \"uid\": \"11941\",\n" +
            "                        \"status\": \"1\",\n" +
            "                        \"wiki_count\": \"0\",\n" +
            "                        \"joiner_num\": 0,\n" +
            "                        \"cover_img_url\": \"\",\n" +
            "                        \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMWExMjAwMDA5N3AifQ%3D%3D\",\n" +
            "                        \"quality\": \"4\"\n" +
            "                    },\n" +
            "                    \"statSign\": \"\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"type\": 12,\n" +
            "                    \"album_info\": {\n" +
            "                        \"album_id\": \"000001912000097p\",\n" +
            "                        \"title\": \"新年好物1\",\n" +
            "                        \"desc\": \"买回家过年\",\n" +
            "                        \"uid\": \"11941\",\n" +
            "                        \"status\": \"1\",\n" +
            "                        \"wiki_count\": \"0\",\n" +
            "                        \"joiner_num\": 0,\n" +
            "                        \"cover_img_url\": \"\",\n" +
            "                        \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMTkxMjAwMDA5N3AifQ%3D%3D\",\n" +
            "                        \"quality\": \"4\"\n" +
            "                    },\n" +
            "                    \"statSign\": \"\"\n" +
            "                }\n" +
            "            ]\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * Eight entries under recommend and eight under album_category. Every recommend entry has type
     * 12, status "1", joiner_num 0 and an empty statSign; one has an empty desc and wiki_count
     * "7", the largest count in either constant. The first title ends in emoji outside the Basic
     * Multilingual Plane, each taking two UTF-16 chars, and the last is a fist plus a skin-tone
     * modifier, four chars drawn as one glyph, so String.length exceeds the visible count. Album
     * 000001912000097p has quality "3" here but "4" in userAlbumsJson. Category ids run 0, 8, 9,
     * 10, 7, 1, 5, 6, unsorted with id 0 first.
     */
    public static final @NotNull String recommendJson = "{\n" +
            "    \"recommend\": [\n" +
            "        {\n" +
            "            \"type\": 12,\n" +
            "            \"album_info\": {\n" +
            "                \"album_id\": \"00000151200boooe\",\n" +
            "                \"title\": \"清单名称创建清😈👿👻👽👻😻😹😾👊🏿\",\n" +
            "                \"desc\": \"清单描述\",\n" +
            "                \"uid\": \"15071988\",\n" +
            "                \"status\": \"1\",\n" +
            "                \"wiki_count\": \"1\",\n" +
            "                \"joiner_num\": 0,\n" +
            "                \"cover_img_url\": \"https://img.example/Biz-imageShow/o_nphone/162/5863520m80go07500rgc1n6?iv=1&sw=6c3&w=750&h=562.5\",\n" +
            "                \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMTUxMjAwYm9vb2UifQ%3D%3D\",\n" +
            "                \"quality\": \"4\"\n" +
            "            },\n" +
            "            \"statSign\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"type\": 12,\n" +
            "            \"album_info\": {\n" +
            "                \"album_id\": \"000001912000097p\",\n" +
            "                \"title\": \"新年好物1\",\n" +
            "                \"desc\": \"买回家过年\",\n" +
            "                \"uid\": \"11941\",\n" +
            "                \"status\": \"1\",\n" +
            "                \"wiki_count\": \"0\",\n" +
            "                \"joiner_num\": 0,\n" +
            "                \"cover_img_url\": \"\",\n" +
            "                \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMTkxMjAwMDA5N3AifQ%3D%3D\",\n" +
            "                \"quality\": \"3\"\n" +
            "            },\n" +
            "            \"statSign\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"type\": 12,\n" +
            "            \"album_info\": {\n" +
            "                \"album_id\": \"000001a12000097p\",\n" +
            "                \"title\": \"新年好物2\",\n" +
            "                \"desc\": \"买回家过年\",\n" +
            "                \"uid\": \"11941\",\n" +
            "                \"status\": \"1\",\n" +
            "                \"wiki_count\": \"0\",\n" +
            "                \"joiner_num\": 0,\n" +
            "                \"cover_img_url\": \"\",\n" +
            "                \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMWExMjAwMDA5N3AifQ%3D%3D\",\n" +
            "                \"quality\": \"3\"\n" +
            "            },\n" +
            "            \"statSign\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"type\": 12,\n" +
            "            \"album_info\": {\n" +
            "                \"album_id\": \"000001b12000097p\",\n" +
            "                \"title\": \"新年好物3\",\n" +
            "                \"desc\": \"买回家过年\",\n" +
            "                \"uid\": \"11941\",\n" +
            "                \"status\": \"1\",\n" +
            "                \"wiki_count\": \"0\",\n" +
            "                \"joiner_num\": 0,\n" +
            "                \"cover_img_url\": \"\",\n" +
            "                \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMWIxMjAwMDA5N3AifQ%3D%3D\",\n" +
            "                \"quality\": \"4\"\n" +
            "            },\n" +
            "            \"statSign\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"type\": 12,\n" +
            "            \"album_info\": {\n" +
            "                \"album_id\": \"000002012004cyha\",\n" +
            "                \"title\": \"标题\",\n" +
            "                \"desc\": \"改动；爱仕达；爱仕达\",\n" +
            "                \"uid\": \"7323022\",\n" +
            "                \"status\": \"1\",\n" +
            "                \"wiki_count\": \"2\",\n" +
            "                \"joiner_num\": 0,\n" +
            "                \"cover_img_url\": \"https://img.example/Biz-imageShow/o_nphone/396/46f3720hs0bv0d300rgp6uo?iv=1&sw=b3f&w=750&h=500.390625\",\n" +
            "                \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMjAxMjAwNGN5aGEifQ%3D%3D\",\n" +
            "                \"quality\": \"3\"\n" +
            "            },\n" +
            "            \"statSign\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"type\": 12,\n" +
            "            \"album_info\": {\n" +
            "                \"album_id\": \"000002a12004cyha\",\n" +
            "                \"title\": \"标题\",\n" +
            "                \"desc\": \"\",\n" +
            "                \"uid\": \"7323022\",\n" +
            "                \"status\": \"1\",\n" +
            "                \"wiki_count\": \"7\",\n" +
            "                \"joiner_num\": 0,\n" +
            "                \"cover_img_url\": \"https://img.alicdn.com/imgextra/i4/419602243/O1CN01JpbSz51SRL3GZICbx_!!419602243-0-lubanu-s.jpg\",\n" +
            "                \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMmExMjAwNGN5aGEifQ%3D%3D\",\n" +
            "                \"quality\": \"3\"\n" +
            "            },\n" +
            "            \"statSign\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"type\": 12,\n" +
            "            \"album_info\": {\n" +
            "                \"album_id\": \"000002b12004cyha\",\n" +
            "                \"title\": \"标题\",\n" +
            "                \"desc\": \"大的\",\n" +
            "                \"uid\": \"7323022\",\n" +
            "                \"status\": \"1\",\n" +
            "                \"wiki_count\": \"1\",\n" +
            "                \"joiner_num\": 0,\n" +
            "                \"cover_img_url\": \"https://img.alicdn.com/imgextra/i4/419602243/O1CN01JpbSz51SRL3GZICbx_!!419602243-0-lubanu-s.jpg\",\n" +
            "                \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMmIxMjAwNGN5aGEifQ%3D%3D\",\n" +
            "                \"quality\": \"3\"\n" +
            "            },\n" +
            "            \"statSign\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"type\": 12,\n" +
            "            \"album_info\": {\n" +
            "                \"album_id\": \"000002c12004cyha\",\n" +
            "                \"title\": \"标题\",\n" +
            "                \"desc\": \"好的；阿达\",\n" +
            "                \"uid\": \"7323022\",\n" +
            "                \"status\": \"1\",\n" +
            "                \"wiki_count\": \"1\",\n" +
            "                \"joiner_num\": 0,\n" +
            "                \"cover_img_url\": \"https://img.example/Biz-imageShow/o_nphone/7ce/0b55720e30fk09X00rgr840?iv=1&sw=567&w=750&h=828.40236686391\",\n" +
            "                \"album_link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwOlwvXC9tLmhoenRlc3QuY29tXC9icmFuZFwvZ29vZHMtdGhpbmdzLWRldGFpbHM%2FaXNfZm9yY2Vfc2hvdz0xJmlkPTAwMDAwMmMxMjAwNGN5aGEifQ%3D%3D\",\n" +
            "                \"quality\": \"3\"\n" +
            "            },\n" +
            "            \"statSign\": \"\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"album_category\": [\n" +
            "        {\n" +
            "            \"category_id\": 0,\n" +
            "            \"category_name\": \"全部\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"category_id\": 8,\n" +
            "            \"category_name\": \"dasd\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"category_id\": 9,\n" +
            "            \"category_name\": \"test\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"category_id\": 10,\n" +
            "            \"category_name\": \"大萨达撒\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"category_id\": 7,\n" +
            "            \"category_name\": \"软装\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"category_id\": 1,\n" +
            "            \"category_name\": \"sss\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"category_id\": 5,\n" +
            "            \"category_name\": \"绿植\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"category_id\": 6,\n" +
            "            \"category_name\": \"收纳\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

}
