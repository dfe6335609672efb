/*
 * Holds two helpers for the construction header: one compares two banner lists by the ids of their
 * banners, position by position, and the other builds a ConstructionHead by parsing JSON text
 * assembled in code. The comparison reads only banner ids, so lists whose entries differ in other
 * fields still count as equal. The parsing helper takes no input, so each call yields a new,
 * separately parsed object with the same content. Nothing is shared between the two helpers or
 * between calls.
 */
package com.lorroro.m.ui.homepage.construction

import android.util.Log
import com.entity.ContentInfo
import com.google.gson.Gson
import com.lorroro.m.ui.homepage.construction.bean.ConstructionHead

object ConstructionHeadUtils {

    /**
     * Returns true only when both lists exist, have the same length and hold equal banner ids at
     * every index. Order counts, so [id 11, id 12] against [id 12, id 11] fails at index 0 and
     * returns false. Ids are compared with Kotlin's !=, which calls equals rather than checking
     * identity.
     */
    @JvmStatic
    fun isSameBannerList(list1: ArrayList<ContentInfo>?, list2: ArrayList<ContentInfo>?): Boolean {
        // A null on either side, including both being null, is treated as different rather than
        // equal.
        if (list1 == null || list2 == null) {
            return false
        }
        // Checking length first keeps the indexed loop below from reading past the end of the
        // shorter list; two empty lists pass this check and, with no loop iterations, return true.
        if (list1.size != list2.size) {
            return false
        }
        // indices runs from 0 until list1.size, and since both sizes match at this point, list2[i]
        // is always in range.
        for (i in list1.indices) {
            // Stops at the first index whose ids differ; titles, images and links are ignored, so
            // a list whose only change is a new image under the same id still counts as the same.
            if (list1[i].banner.id != list2[i].banner.id) {
                return false
            }
        }
        return true
    }

    // Builds header data from a fixed sample JSON
    @JvmStatic
    fun getConstructionHead() : ConstructionHead {
        // The text has three top-level arrays: top_banner with one entry, category_info with three
        // categories of four items each, and original_column with two entries. The single
        // top_banner entry has type 1000 and a nested banner object whose id is the string "11".
        // Only the third category has active set to true. The same item ids 2, 8, 6 and 3 appear
        // in every category, so an id picks out an item only within its category. Item style
        // values are strings: "2" for the first two items of the first category and "1" everywhere
        // else.
        val json = "{\n" +
                "        \"top_banner\": [{\n" +
                "            \"type\": 1000,\n" +
                "            \"banner\": {\n" +
                "                \"id\": \"11\",\n" +
                "                \"title\": \"\",\n" +
                "                \"index\": \"1\",\n" +
                "                \"banner\": \"https://img.example/Op-imageShow/5795a22bc1jk0QF00rvtgfa?iv=1\",\n" +
                "                \"link\": \"\"\n" +
                "            }\n" +
                "        }],\n" +
                "        \"category_info\": [{\n" +
                "            \"id\": \"1\",\n" +
                "            \"title\": \"施工工序\",\n" +
                "            \"active\": false,\n" +
                "            \"list\": [{\n" +
                "                \"id\": \"2\",\n" +
                "                \"style\": \"2\",\n" +
                "                \"title\": \"主体拆改\",\n" +
                "                \"desc\": \"合理划分大空间隔断\",\n" +
                "                \"cover_img\": \"https://img.example/Op-imageShow/5795a22bc1jk0QF00rvtgfa?iv=1\",\n" +
                "                \"link\": \"niceliving://user/detail?protego=eyJ1aWQiOiIxNTgyNjQ3IiwidGFiIjoiMCJ9\",\n" +
                "                \"statSign\": \"\"\n" +
                "            }, {\n" +
                "                \"id\": \"8\",\n" +
                "                \"style\": \"2\",\n" +
                "                \"title\": \"安装\",\n" +
                "                \"desc\": \"合理划分大空间隔断\",\n" +
                "                \"cover_img\": \"https://img.example/Op-imageShow/214e220u00u004b00rvthws?iv=1\",\n" +
                "                \"link\": \"niceliving://user/wiki_list?protego=eyJ1aWQiOiIxNTgyNjQ3IiwibmljayI6IiJ9\",\n" +
                "                \"statSign\": \"\"\n" +
                "            }, {\n" +
                "                \"id\": \"6\",\n" +
                "                \"style\": \"1\",\n" +
                "                \"title\": \"瓦工\",\n" +
                "                \"desc\": \"合理划分大空间隔断\",\n" +
                "                \"cover_img\": \"https://img.example/Op-imageShow/ca6a730ku0pp0dB00rvthby?iv=1\",\n" +
                "                \"link\": \"niceliving://editor/create\",\n" +
                "                \"statSign\": \"\"\n" +
                "            }, {\n" +
                "                \"id\": \"3\",\n" +
                "                \"style\": \"1\",\n" +
                "                \"title\": \"水电改造\",\n" +
                "                \"desc\": \"合理划分大空间隔断\",\n" +
                "                \"cover_img\": \"https://img.example/Op-imageShow/b235430ku0af0iv00rvtgo6?iv=1\",\n" +
                "                \"link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwczovL20uaGFvaGFvemh1LmNuL2NvbW11bml0eS9jb25zdHJ1Y3Rpb24tZHJ5LWdvb2RzP3Byb2Nlc3NfaWQ9MSJ9\",\n" +
                "                \"statSign\": \"\"\n" +
                "            }]\n" +
                "        }, {\n" +
                "            \"id\": \"7\",\n" +
                "            \"title\": \"油工\",\n" +
                "            \"active\": false,\n" +
                "            \"list\": [{\n" +
                "                \"id\": \"2\",\n" +
                "                \"style\": \"1\",\n" +
                "                \"title\": \"\",\n" +
                "                \"desc\": \"\",\n" +
                "                \"cover_img\": \"https://img.example/Op-imageShow/5795a22bc1jk0QF00rvtgfa?iv=1\",\n" +
                "                \"link\": \"niceliving://user/detail?protego=eyJ1aWQiOiIxNTgyNjQ3IiwidGFiIjoiMCJ9\",\n" +
                "                \"statSign\": \"\"\n" +
                "            }, {\n" +
                "                \"id\": \"8\",\n" +
                "                \"style\": \"1\",\n" +
                "                \"title\": \"\",\n" +
                "                \"desc\": \"合理划分大空间隔断\",\n" +
                "                \"cover_img\": \"https://img.example/Op-imageShow/214e220u00u004b00rvthws?iv=1\",\n" +
                "                \"link\": \"niceliving://user/wiki_list?protego=eyJ1aWQiOiIxNTgyNjQ3IiwibmljayI6IiJ9\",\n" +
                "                \"statSign\": \"\"\n" +
                "            }, {\n" +
                "                \"id\": \"6\",\n" +
                "                \"style\": \"1\",\n" +
                "                \"title\": \"瓦工\",\n" +
                "                \"desc\": \"\",\n" +
                "                \"cover_img\": \"https://img.example/Op-imageShow/ca6a730ku0pp0dB00rvthby?iv=1\",\n" +
                "                \"link\": \"niceliving://editor/create\",\n" +
                "                \"statSign\": \"\"\n" +
                "            }, {\n" +
                "                \"id\": \"3\",\n" +
                "                \"style\": \"1\",\n" +
                "                \"title\": \"水电改造\",\n" +
                "                \"desc\": \"合理划分大空间隔断\",\n" +
                "                \"cover_img\": \"https://img.example/Op-imageShow/b235430ku0af0iv00rvtgo6?iv=1\",\n" +
                "                \"link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwczovL20uaGFvaGFvemh1LmNuL2NvbW11bml0eS9jb25zdHJ1Y3Rpb24tZHJ5LWdvb2RzP3Byb2Nlc3NfaWQ9MSJ9\",\n" +
                "                \"statSign\": \"\"\n" +
                "            }]\n" +
                "        }, {\n" +
                "            \"id\": \"9\",\n" +
                "            \"title\": \"准备入住\",\n" +
                "            \"active\": true,\n" +
                "            \"list\": [{\n" +
                "                \"id\": \"2\",\n" +
                "                \"style\": \"1\",\n" +
                "                \"title\": \"主体拆改\",\n" +
                "                \"desc\": \"合理划分大空间隔断\",\n" +
                "                \"cover_img\": \"https://img.example/Op-imageShow/5795a22bc1jk0QF00rvtgfa?iv=1\",\n" +
                "                \"link\": \"niceliving://user/detail?protego=eyJ1aWQiOiIxNTgyNjQ3IiwidGFiIjoiMCJ9\",\n" +
                "                \"statSign\": \"\"\n" +
                "            }, {\n" +
                "                \"id\": \"8\",\n" +
                "                \"style\": \"1\",\n" +
                "                \"title\": \"安装\",\n" +
                "                \"desc\": \"合理划分大空间隔断\",\n" +
                "                \"cover_img\": \"https://img.example/Op-imageShow/214e220u00u004b00rvthws?iv=1\",\n" +
                "                \"link\": \"niceliving://user/wiki_list?protego=eyJ1aWQiOiIxNTgyNjQ3IiwibmljayI6IiJ9\",\n" +
                "                \"statSign\": \"\"\n" +
                "            }, {\n" +
                "                \"id\": \"6\",\n" +
                "                \"style\": \"1\",\n" +
                "                \"title\": \"瓦工\",\n" +
                "                \"desc\": \"合理划分大空间隔断\",\n" +
                "                \"cover_img\": \"https://img.example/Op-imageShow/ca6a730ku0pp0dB00rvthby?iv=1\",\n" +
                "                \"link\": \"niceliving://editor/create\",\n" +
                "                \"statSign\": \"\"\n" +
                "            }, {\n" +
                "                \"id\": \"3\",\n" +
                "                \"style\": \"1\",\n" +
                "                \"title\": \"水电改造\",\n" +
                "                \"desc\": \"合理划分大空间隔断\",\n" +
                "                \"cover_img\": \"https://img.example/Op-imageShow/b235430ku0af0iv00rvtgo6?iv=1\",\n" +
                "                \"link\": \"niceliving://webview/fullscreen?protego=eyJ1cmwiOiJodHRwczovL20uaGFvaGFvemh1LmNuL2NvbW11bml0eS9jb25zdHJ1Y3Rpb24tZHJ5LWdvb2RzP3Byb2Nlc3NfaWQ9MSJ9\",\n" +
                "                \"statSign\": \"\"\n" +
                "            }]\n" +
                "        }],\n" +
                "        \"original_column\": [{\n" +
                "            \"id\": \"1\",\n" +
                "            \"cover_img\": \"https://img.example/Op-imageShow/0c53722bc1jk0Yi00rvtjyt?iv=1\",\n" +
                "            \"link\": \"niceliving://editor/create\",\n" +
                "            \"statSign\": \"\"\n" +
                "        }, {\n" +
                "            \"id\": \"2\",\n" +
                "            \"cover_img\": \"https://img.example/Op-imageShow/1b2ab22bc1jk05O00rvtjte?iv=1\",\n" +
                "            \"link\": \"\",\n" +
                "            \"statSign\": \"\"\n" +
                "        }]\n" +
                "    }"
        // Writes the whole JSON text to the log under the tag TAG at error level on every call,
        // before parsing.
        Log.e("TAG", json)
        // Gson fills ConstructionHead by matching JSON keys such as top_banner and cover_img to
        // its field names or their serialized names. A key with no matching field is skipped, and
        // that field keeps its default. Malformed text would throw JsonSyntaxException instead of
        // returning. A new Gson instance is made on every call.
        return Gson().fromJson(json, ConstructionHead::class.java)
    }
}
