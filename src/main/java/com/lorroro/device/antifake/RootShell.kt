/*
 * Runs shell commands in a spawned process and reports its exit code, plus its standard output and
 * error text when asked. isRooted and the runCommand/runCommands helpers all pass their commands
 * to executeCommands. That method writes each command and a newline to the process input, then an
 * exit command, waits for the process to finish, and only then reads both output streams.
 * Everything lives in the companion object, and no state is kept between calls.
 */
package com.lorroro.device.antifake

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader

class RootShell private constructor() {
    /**
     * Throwing from init means any construction fails, so only the companion members can be used.
     */
    init {
        // 工具类，不允许实例化
        throw AssertionError()
    }

    /**
     * exitCode stays -1 when no command is given or when starting or waiting on the process fails;
     * stdout and stderr are null unless output was requested.
     */
    class CommandResult(var exitCode: Int, var stdout: String? = null, var stderr: String? = null)

    companion object {
        fun isRooted(): Boolean {
            // True only for exit code exactly 0; output capture is turned off because only the
            // code is checked, and any caught exception leaves -1, giving false.
            return runCommandWithOutput("echo root", true, false).exitCode == 0
        }

        /**
         * 执行单条命令
         */
        fun runCommand(command: String, asRoot: Boolean): CommandResult {
            return executeCommands(arrayOf(command), asRoot, true)
        }

        /**
         * 执行单条命令
         */
        fun runCommandWithOutput(command: String, asRoot: Boolean, withOutput: Boolean): CommandResult {
            return executeCommands(arrayOf(command), asRoot, withOutput)
        }

        /**
         * 执行多条命令
         */
        fun runCommands(commands: List<String>, asRoot: Boolean): CommandResult {
            return executeCommands(commands.toTypedArray(), asRoot, true)
        }

        /**
         * 执行多条命令
         */
        fun runCommandsWithOutput(
            commands: List<String>,
            asRoot: Boolean,
            withOutput: Boolean
        ): CommandResult {
            return executeCommands(commands.toTypedArray(), asRoot, withOutput)
        }

        @JvmOverloads
        fun executeCommands(
            commands: Array<String>?,
            asRoot: Boolean,
            withOutput: Boolean = true
        ): CommandResult {
            // A null or empty array returns -1 at once, without starting a process.
            if (commands == null || commands.isEmpty()) {
                return CommandResult(-1) // 返回错误代码表示没有命令
            }

            var process: Process? = null
            var os: DataOutputStream? = null
            // This -1 is returned unchanged whenever an exception is thrown before waitFor
            // returns.
            var result = -1
            var successMsg: StringBuilder? = null
            var errorMsg: StringBuilder? = null
            var successResult: BufferedReader? = null
            var errorResult: BufferedReader? = null

            try {
                // 启动shell进程
                process =
                    Runtime.getRuntime().exec(if (asRoot) "" else EMPTY_PREFIX)
                os = DataOutputStream(process.outputStream)

                // 执行多条命令
                for (command in commands) {
                    if (command != null) {
                        os.write(command.toByteArray())
                        os.writeBytes(NEWLINE)
                        os.flush() // 每条指令后立即刷新
                    }
                }
                // Without the exit command the shell would keep waiting for input, and waitFor
                // would not return.
                os.writeBytes(EXIT_COMMAND)
                os.flush()

                result = process.waitFor() // 等待命令执行完毕

                if (withOutput) {
                    successMsg = StringBuilder()
                    errorMsg = StringBuilder()
                    successResult = BufferedReader(InputStreamReader(process.inputStream))
                    errorResult = BufferedReader(InputStreamReader(process.errorStream))
                    var line: String?
                    while ((successResult.readLine().also { line = it }) != null) {
                        successMsg.append(line)
                    }
                    while ((errorResult.readLine().also { line = it }) != null) {
                        errorMsg.append(line)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    os?.close()
                    successResult?.close()
                    errorResult?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // The process is destroyed on both the success and the error path.
                process?.destroy()
            }

            return CommandResult(
                result,
                successMsg?.toString(),
                errorMsg?.toString()
            )
        }

        const val EXIT_COMMAND = "exit\n"
        const val NEWLINE = "\n"
        const val EMPTY_PREFIX = ""
        const val EMPTY_SUFFIX = ""
    }
}
